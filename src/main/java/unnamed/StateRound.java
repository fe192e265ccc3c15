/*
 * Applies one fixed, branch-free sequence of bitwise AND, OR, XOR and AND-NOT steps to the fields
 * of a shared zzbn object, reading and overwriting them in place. StateRound keeps only the
 * reference to that object, received at construction, and process does all the work, so its effect
 * shows up only as new field values. Some fields are folded forward with ^= and keep a running
 * value. Many others get a fresh combination before they are read again, so they act as scratch
 * slots within the call. Most steps read what earlier steps just wrote, so the statement order is
 * the computation itself and cannot be rearranged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbn;

/**
 * Implements BlockTransform by mutating the zzbn instance it wraps; a caller sees the outcome of
 * process through that instance, not through the byte arrays passed in.
 */
public final class StateRound
  implements BlockTransform
{
  /**
   * The reference is final but the object behind it is not: each call to process rewrites many of
   * its fields. Any other holder of the same zzbn sees those changes, and two StateRound objects
   * built over one zzbn share a single evolving state.
   */
  private final zzbn state;

  /**
   * Runs the complete sequence once per call with no loops, branches or early exits, so the fields
   * touched and the number of operations never depend on the data. A null state reference makes
   * the first statement throw NullPointerException before any field changes. Nothing here
   * synchronizes access, so the result assumes no other code writes the same zzbn during the call.
   */
  @Override
  public final void process(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    // The opening steps consume aF, aD, ci and bK as they stood before this call, so the outcome
    // depends on what earlier code left in the object. Together they give aF = bK ^ (ci & ~(aF ^
    // aD)). With 4-bit values aF=1100, aD=1010, ci=0111, bK=0001 this is 0110, then 0111 & 1001 =
    // 0001, then 0001 ^ 0001 = 0000.
    this.state.aF ^= this.state.aD;
    this.state.aF = (this.state.ci & ~this.state.aF);
    this.state.aF ^= this.state.bK;
    // F gets its only update of the method here, so every later read of F in this call sees this
    // value; the derived masks in the next block are built from it together with al, N and p.
    this.state.F ^= this.state.aF;
    // aF is recycled as scratch right after its value went into F, and aD and bK are recycled on
    // the following lines after the opening steps have read them; moving any of these writes
    // upward would change F.
    this.state.aF = (this.state.p | this.state.F);
    this.state.bK = (this.state.al | this.state.F);
    this.state.aD = (this.state.F & this.state.al);
    this.state.s = (this.state.N & this.state.aD);
    this.state.bZ = (this.state.al ^ this.state.F);
    this.state.bX = (this.state.N & ~this.state.bZ);
    this.state.bX ^= this.state.bK;
    // W becomes (N & bZ) ^ bZ, which equals bZ & ~N, the bits of bZ where N is clear. Example:
    // N=1100, bZ=1010 gives 1000 ^ 1010 = 0010, and 1010 & 0011 is also 0010.
    this.state.W = (this.state.N & this.state.bZ);
    this.state.W ^= this.state.bZ;
    this.state.ce = (this.state.N & ~this.state.bZ);
    this.state.aR = (this.state.bZ ^ this.state.N);
    this.state.ag = (this.state.N & ~this.state.F);
    // cw combines N & F with bK while bK still holds al | F; bK is replaced right after by (N & F)
    // ^ (F & al), so cw must be computed first.
    this.state.cw = (this.state.N & this.state.F);
    this.state.cw ^= this.state.bK;
    this.state.bK = (this.state.N & this.state.F);
    this.state.bK ^= this.state.aD;
    this.state.aD = (this.state.F & this.state.p);
    // cx starts as al & ~F and keeps that value through the reads for cy, cz and cA. Only then is
    // it overwritten with N & ~cx, and that later write depends on the original al & ~F still
    // being in cx.
    this.state.cx = (this.state.al & ~this.state.F);
    this.state.cy = (this.state.N & ~this.state.cx);
    // cz = (al & ~F) | F simplifies to al | F, so bR is XORed with al | F on the next lines before
    // cz is reused for (N & cz) ^ bZ.
    this.state.cz = (this.state.cx | this.state.F);
    this.state.cA = (this.state.N & this.state.cz);
    this.state.cA ^= this.state.cx;
    this.state.bR ^= this.state.cz;
    this.state.cz = (this.state.N & this.state.cz);
    this.state.cz ^= this.state.bZ;
    this.state.cx = (this.state.N & ~this.state.cx);
    this.state.bZ = (this.state.N & this.state.F);
    this.state.bZ ^= this.state.al;
    this.state.cB = (this.state.N & ~this.state.F);
    // With cC = F & ~al, cD = F & ~cC reduces to F & al. Example: F=1100, al=1010 gives cC=0100
    // and cD=1000, matching 1100 & 1010. cD feeds cy and aH before it is overwritten.
    this.state.cC = (this.state.F & ~this.state.al);
    this.state.cD = (this.state.F & ~this.state.cC);
    this.state.cy ^= this.state.cD;
    // aH is read here for the first time in the call, so its contents from before this call are
    // XORed with F & al.
    this.state.aH ^= this.state.cD;
    this.state.cD = (this.state.N & ~this.state.cC);
    this.state.cD ^= this.state.cC;
    this.state.cB ^= this.state.cC;
    this.state.cE = (this.state.N & ~this.state.cC);
    this.state.cE ^= this.state.F;
    this.state.cF = (this.state.cC ^ this.state.N);
    // A separate chain starts from bP updated with y. The updated bP is reused in the cG chain
    // that reaches bd and L, in the bq chain that reaches aL, and by z, so this XOR must stay
    // ahead of all three.
    this.state.bP ^= this.state.y;
    this.state.cG = (this.state.bP & this.state.bT);
    this.state.cG ^= this.state.ak;
    this.state.cG = (this.state.O & ~this.state.cG);
    this.state.cG ^= this.state.co;
    this.state.bd ^= this.state.cG;
    this.state.L ^= this.state.bd;
    // bq is rebuilt as ((O & ~(bq ^ bP)) ^ az) & ~G, then XORed with aZ after aZ absorbs z, and
    // finally folded into aL.
    this.state.bq ^= this.state.bP;
    this.state.bq = (this.state.O & ~this.state.bq);
    this.state.bq ^= this.state.az;
    this.state.bq = (this.state.bq & ~this.state.G);
    this.state.z ^= this.state.bP;
    this.state.aZ ^= this.state.z;
    this.state.bq ^= this.state.aZ;
    this.state.aL ^= this.state.bq;
    // a is cleared wherever bz is set, and that masked value is carried forward: cn, bf and
    // finally Q absorb it, and it is read again later by the t chain and by at.
    this.state.a = (this.state.a & ~this.state.bz);
    this.state.cn ^= this.state.a;
    this.state.bf ^= this.state.cn;
    this.state.bf = (this.state.ax & ~this.state.bf);
    this.state.bf ^= this.state.q;
    this.state.Q ^= this.state.bf;
    // Once Q is updated, bf is reused as bW ^ Q. The following lines repeatedly take Q & X or Q &
    // ~X of an old field, XOR with another and mask with A, and many of them read a field's prior
    // value before overwriting it.
    this.state.bf = (this.state.bW ^ this.state.Q);
    this.state.aC = (this.state.Q & ~this.state.aC);
    this.state.bL = (this.state.Q & this.state.bL);
    this.state.bL ^= this.state.bV;
    this.state.bL = (this.state.A & ~this.state.bL);
    // bV uses n before n is rewritten as (Q & Y) ^ ah on the next pair of lines; bg later reads
    // the new n, so the two uses see different values of the same field.
    this.state.bV = (this.state.Q & ~this.state.I);
    this.state.bV ^= this.state.n;
    this.state.bV = (this.state.A & this.state.bV);
    this.state.n = (this.state.Q & this.state.Y);
    this.state.n ^= this.state.ah;
    // bO becomes bu | ((A & Q & bO) ^ aC), using the aC just set to Q & ~aC; where bu is all ones
    // the result is all ones regardless of the rest.
    this.state.bO = (this.state.Q & this.state.bO);
    this.state.bO = (this.state.A & this.state.bO);
    this.state.bO ^= this.state.aC;
    this.state.bO = (this.state.bu | this.state.bO);
    this.state.aA = (this.state.Q & this.state.aA);
    this.state.aA ^= this.state.bI;
    this.state.B = (this.state.Q & this.state.B);
    this.state.B = (this.state.A & ~this.state.B);
    // cj is built in stages and ends as bu | ((A & ~((Q & ~cj) ^ bW)) ^ aA), with aA as computed
    // just above; it is then XORed with bL and folded into h.
    this.state.cj = (this.state.Q & ~this.state.cj);
    this.state.cj ^= this.state.bW;
    this.state.cj = (this.state.A & ~this.state.cj);
    this.state.cj ^= this.state.aA;
    this.state.cj = (this.state.bu | this.state.cj);
    this.state.aa = (this.state.Q & ~this.state.aa);
    this.state.aa ^= this.state.bH;
    this.state.bL ^= this.state.aa;
    this.state.cj ^= this.state.bL;
    // h gets its only update here, so every later read of h in this call uses this value.
    this.state.h ^= this.state.cj;
    // aD still holds F & p from the top block, so aD becomes h & ~(F & p), which is kept until it
    // is XORed with aF in the x block.
    this.state.aD = (this.state.h & ~this.state.aD);
    // The next five values are h's bitwise relations with L: h & ~L, L | h, (L | h) & ~L, h & L
    // and L & ~h. The third always equals the first; h=1100, L=1010 gives 0100, 1110, 0100, 1000,
    // 0010.
    this.state.cj = (this.state.h & ~this.state.L);
    this.state.bL = (this.state.L | this.state.h);
    this.state.aa = (this.state.bL & ~this.state.L);
    this.state.bH = (this.state.h & this.state.L);
    this.state.aA = (this.state.L & ~this.state.h);
    this.state.aB = (this.state.Q & this.state.aB);
    this.state.aB ^= this.state.bc;
    this.state.bV ^= this.state.aB;
    this.state.bV = (this.state.bu | this.state.bV);
    this.state.bg = (this.state.Q & ~this.state.bg);
    this.state.bg ^= this.state.bm;
    this.state.bg = (this.state.A & this.state.bg);
    this.state.bg ^= this.state.n;
    this.state.bV ^= this.state.bg;
    // V gets its only update here; aH is then reduced to the bits of V where aH was clear.
    this.state.V ^= this.state.bV;
    this.state.aH = (this.state.V & ~this.state.aH);
    this.state.ck = (this.state.Q & this.state.ck);
    this.state.ck ^= this.state.J;
    this.state.ck = (this.state.A & this.state.ck);
    this.state.ck ^= this.state.bf;
    this.state.bM = (this.state.Q & ~this.state.bM);
    this.state.bM ^= this.state.bo;
    this.state.av = (this.state.Q & ~this.state.av);
    this.state.av ^= this.state.ar;
    this.state.av = (this.state.A & ~this.state.av);
    this.state.av ^= this.state.bM;
    this.state.av = (this.state.av & ~this.state.bu);
    this.state.av ^= this.state.ck;
    // cf gets its only update here. av is reused at once as cf | bE and holds that value until the
    // bn block reads it much later.
    this.state.cf ^= this.state.av;
    this.state.av = (this.state.cf | this.state.bE);
    // d is rebuilt from its own old value as (d & ~Q) ^ bI, with bI still holding its value from
    // before the call; the result passes through B and bO into v.
    this.state.d = (this.state.d & ~this.state.Q);
    this.state.d ^= this.state.bI;
    this.state.B ^= this.state.d;
    this.state.bO ^= this.state.B;
    this.state.v ^= this.state.bO;
    // t becomes (bn & ~(t & ~a)) ^ bB, using the a masked earlier and the bB from before the call;
    // the chain ends in M, the pivot for the long block that follows.
    this.state.t = (this.state.t & ~this.state.a);
    this.state.t = (this.state.bn & ~this.state.t);
    this.state.t ^= this.state.bB;
    this.state.by ^= this.state.t;
    // From here most temporaries are M combined with one other field, then masked with ac, ay, bC,
    // U or ae. M stays fixed until its second update near the end of the method.
    this.state.M ^= this.state.by;
    this.state.by = (this.state.M & ~this.state.ao);
    this.state.by ^= this.state.R;
    this.state.t = (this.state.by & ~this.state.ac);
    this.state.by = (this.state.ac | this.state.by);
    this.state.bB = (this.state.cb ^ this.state.M);
    this.state.bO = (this.state.bB & ~this.state.ac);
    this.state.bh ^= this.state.bB;
    this.state.B = (this.state.bv ^ this.state.M);
    this.state.B = (this.state.B & ~this.state.ac);
    this.state.d = (this.state.M & this.state.ci);
    this.state.d ^= this.state.R;
    this.state.aK = (this.state.aK | this.state.M);
    this.state.aK ^= this.state.r;
    this.state.bN = (this.state.M | this.state.bN);
    this.state.bN ^= this.state.ba;
    this.state.bN = (this.state.bC | this.state.bN);
    this.state.ba = (this.state.af ^ this.state.M);
    this.state.aW ^= this.state.ba;
    // ba takes cb ^ (M & ~ci) in one expression; the same M & ~ci term is recomputed separately
    // further down for d and bB.
    this.state.ba = (this.state.cb ^ (this.state.M & ~this.state.ci));
    this.state.aM = (this.state.aM | this.state.M);
    this.state.aM ^= this.state.aS;
    this.state.r = (this.state.aq | this.state.M);
    this.state.r = (this.state.bC | this.state.r);
    this.state.bI = (this.state.M & this.state.R);
    this.state.ck = (this.state.bI & ~this.state.ac);
    this.state.bM = (this.state.M & this.state.E);
    this.state.bM ^= this.state.E;
    this.state.bO ^= this.state.bM;
    this.state.bM = (this.state.M & ~this.state.aN);
    this.state.bM ^= this.state.R;
    this.state.t ^= this.state.bM;
    this.state.t = (this.state.ay | this.state.t);
    this.state.bQ = (this.state.M & this.state.bQ);
    this.state.bQ ^= this.state.bw;
    this.state.bM = (this.state.bD & ~this.state.M);
    this.state.bM ^= this.state.aO;
    this.state.bM = (this.state.bM & ~this.state.bC);
    this.state.bM ^= this.state.bj;
    this.state.bM = (this.state.ae & ~this.state.bM);
    this.state.bM ^= this.state.aW;
    this.state.bi ^= this.state.bM;
    this.state.bM = (this.state.M & this.state.E);
    this.state.bM = (this.state.bM & ~this.state.ac);
    this.state.aW = (this.state.M & ~this.state.E);
    this.state.aW ^= this.state.R;
    this.state.aW = (this.state.aW & ~this.state.ac);
    this.state.aW ^= this.state.ba;
    this.state.aW = (this.state.aW & ~this.state.ay);
    this.state.aW ^= this.state.d;
    this.state.aW = (this.state.U | this.state.aW);
    this.state.d = (this.state.M & this.state.bw);
    this.state.r ^= this.state.d;
    this.state.r = (this.state.ae & this.state.r);
    this.state.d = (this.state.M & ~this.state.ci);
    this.state.d ^= this.state.bJ;
    this.state.ba = (this.state.ac | this.state.d);
    this.state.bM ^= this.state.d;
    // bU keeps its old bits ORed with M before being mixed with aJ, masked by bC and XORed with
    // aK; the result feeds bD and, through it, ad.
    this.state.bU |= this.state.M;
    this.state.bU ^= this.state.aJ;
    this.state.bU = (this.state.bU & ~this.state.bC);
    this.state.bU ^= this.state.aK;
    this.state.aK = (this.state.M & this.state.ci);
    this.state.aK ^= this.state.bJ;
    this.state.B ^= this.state.aK;
    this.state.B = (this.state.ay | this.state.B);
    this.state.B ^= this.state.bO;
    this.state.B = (this.state.B | this.state.U);
    this.state.bO = (this.state.M & this.state.cb);
    this.state.bO ^= this.state.bJ;
    this.state.an = (this.state.M & this.state.an);
    this.state.an ^= this.state.as;
    this.state.bN ^= this.state.an;
    this.state.an = (this.state.M & ~this.state.bJ);
    this.state.an = (this.state.cb ^ this.state.an);
    this.state.bS = (this.state.bS ^ this.state.an);
    this.state.ck ^= this.state.an;
    this.state.ck = (this.state.ck & ~this.state.ay);
    this.state.af = (this.state.af | this.state.M);
    this.state.af ^= this.state.as;
    this.state.af = (this.state.bC | this.state.af);
    this.state.af ^= this.state.aM;
    this.state.af = (this.state.ae & this.state.af);
    this.state.af ^= this.state.bN;
    // Z is updated only here, after af has become (ae & ((bC | ((af | M) ^ as)) ^ aM)) ^ bN; af is
    // recycled at once for (M & E) ^ aN.
    this.state.Z ^= this.state.af;
    this.state.af = (this.state.M & this.state.E);
    this.state.af ^= this.state.aN;
    this.state.aN = (this.state.ac & ~this.state.af);
    this.state.aN ^= this.state.an;
    this.state.aN = (this.state.aN & ~this.state.ay);
    this.state.aN ^= this.state.bM;
    this.state.aN = (this.state.U | this.state.aN);
    this.state.af = (this.state.ac | this.state.af);
    this.state.af ^= this.state.bI;
    this.state.af = (this.state.ay | this.state.af);
    this.state.af ^= this.state.bS;
    this.state.af = (this.state.af & ~this.state.U);
    this.state.bS = (this.state.M & ~this.state.ao);
    this.state.bS = (this.state.ac | this.state.bS);
    this.state.bS ^= this.state.bO;
    this.state.t ^= this.state.bS;
    this.state.aW ^= this.state.t;
    // j gets its only update here from the aW chain.
    this.state.j ^= this.state.aW;
    // These lines list j's relations with bE: aW = j ^ bE, bS and bI both bE & ~j, and bM = (bE &
    // j) ^ j, which is j & ~bE. Example: j=1100, bE=1010 gives aW=0110, bS=bI=0010, bM=0100.
    this.state.aW = (this.state.j ^ this.state.bE);
    this.state.t = (this.state.aW & ~this.state.al);
    this.state.bS = (this.state.bE & ~this.state.j);
    this.state.bO = (this.state.bS & this.state.al);
    this.state.bI = (this.state.bE & ~this.state.j);
    this.state.bM = (this.state.bE & this.state.j);
    this.state.bM ^= this.state.j;
    this.state.t ^= this.state.bM;
    this.state.t = (this.state.aL & ~this.state.t);
    // bD reads M and its own old value, then passes through bw, bC, bQ, ae and bU on its way into
    // ad.
    this.state.bD = (this.state.M & ~this.state.bD);
    this.state.bD ^= this.state.bw;
    this.state.bD |= this.state.bC;
    this.state.bD ^= this.state.bQ;
    this.state.bD = (this.state.ae & ~this.state.bD);
    this.state.bD ^= this.state.bU;
    // ad gets its only update here. The block that follows pairs ad with the F-based values made
    // at the top (bK, cx, ag, cF, cC, cB, cE, cy, cw, s, bR) and with V and aL, producing aI, cF,
    // k and bu.
    this.state.ad ^= this.state.bD;
    // bK still holds (N & F) ^ (F & al) from the start of the method; here it is masked by ad,
    // mixed with bX and cut by V.
    this.state.bK = (this.state.bK & this.state.ad);
    this.state.bK ^= this.state.bX;
    this.state.bK = (this.state.V & ~this.state.bK);
    this.state.cx |= this.state.ad;
    this.state.cx ^= this.state.bX;
    this.state.aH ^= this.state.cx;
    this.state.ag &= ~this.state.ad;
    this.state.ag ^= this.state.bR;
    this.state.ag = (this.state.V & this.state.ag);
    this.state.cx = (this.state.cy & this.state.ad);
    this.state.cx ^= this.state.ce;
    this.state.bK ^= this.state.cx;
    this.state.bK = (this.state.aL & ~this.state.bK);
    this.state.bK ^= this.state.aH;
    // aI absorbs the combined result; bK is then freed and reused as (ad & bR) ^ al for cC.
    this.state.aI ^= this.state.bK;
    this.state.bK = (this.state.ad & this.state.bR);
    this.state.bK ^= this.state.al;
    this.state.cF = (this.state.ad & ~this.state.cF);
    this.state.cF ^= this.state.i;
    this.state.cF = (this.state.V & ~this.state.cF);
    this.state.cC = (this.state.cC & this.state.ad);
    this.state.cC ^= this.state.cA;
    this.state.cC = (this.state.V & ~this.state.cC);
    this.state.cC ^= this.state.bK;
    this.state.bK = (this.state.cB & this.state.ad);
    this.state.bK ^= this.state.cD;
    this.state.bK = (this.state.V & this.state.bK);
    this.state.cD = (this.state.ad | this.state.al);
    this.state.cD ^= this.state.aR;
    this.state.cA = (this.state.ad & ~this.state.aR);
    this.state.cA = (this.state.bZ ^ this.state.cA);
    this.state.cA = (this.state.V & this.state.cA);
    this.state.cA ^= this.state.cD;
    this.state.cE &= ~this.state.ad;
    this.state.cE ^= this.state.bR;
    this.state.cy = (this.state.ad & ~this.state.cy);
    this.state.cy ^= this.state.al;
    this.state.cF = (this.state.cy ^ this.state.cF);
    this.state.cF = (this.state.aL & ~this.state.cF);
    this.state.cF = (this.state.cA ^ this.state.cF);
    // cF ends as cA ^ (aL & ~(cy ^ cF)) ^ ae and is only read after this, serving as a fixed
    // operand for the w and o blocks later.
    this.state.cF ^= this.state.ae;
    this.state.cw = (this.state.ad & ~this.state.cw);
    this.state.cw = (this.state.aR ^ this.state.cw);
    this.state.ag ^= this.state.cw;
    this.state.s = (this.state.s & this.state.ad);
    this.state.s = (this.state.W ^ this.state.s);
    this.state.bK ^= this.state.s;
    this.state.bK = (this.state.aL & ~this.state.bK);
    this.state.bK ^= this.state.cC;
    this.state.k ^= this.state.bK;
    this.state.cB = (this.state.cB & this.state.ad);
    this.state.cB = (this.state.cz ^ this.state.cB);
    this.state.cB = (this.state.V & ~this.state.cB);
    this.state.cB ^= this.state.cE;
    this.state.cB = (this.state.aL & this.state.cB);
    this.state.cB ^= this.state.ag;
    // bu absorbs cB, whose chain runs through cz, V, cE, aL and ag; bu was already read above as
    // an OR mask, and those reads saw its earlier value.
    this.state.bu ^= this.state.cB;
    // aS, aq, bB, ba, ck and af are recombined from M here and funnel into bz. bz is also read
    // before this point, as a mask on a, so that earlier read saw the old bz.
    this.state.aS = (this.state.M & ~this.state.aS);
    this.state.aS = (this.state.aq ^ this.state.aS);
    this.state.aS = (this.state.aS & ~this.state.bC);
    this.state.aq = (this.state.M & ~this.state.E);
    this.state.aq = (this.state.aq ^ this.state.bJ);
    this.state.aq = (this.state.ac & this.state.aq);
    this.state.aq = (this.state.bB ^ this.state.aq);
    this.state.bB = (this.state.M & ~this.state.ci);
    this.state.bB = (this.state.bB ^ this.state.bv);
    this.state.ba = (this.state.ba ^ this.state.bB);
    this.state.ck = (this.state.ck ^ this.state.ba);
    this.state.af = (this.state.af ^ this.state.ck);
    this.state.bz ^= this.state.af;
    this.state.bv = (this.state.bv & this.state.M);
    this.state.bv = (this.state.bv ^ this.state.E);
    this.state.bv |= this.state.ac;
    this.state.bv = (this.state.bv ^ this.state.d);
    this.state.bv = (this.state.bv & ~this.state.ay);
    this.state.bv = (this.state.aq ^ this.state.bv);
    this.state.aN ^= this.state.bv;
    // br absorbs aN, then aN and bv are overwritten with br | H and bY & ~br.
    this.state.br = (this.state.br ^ this.state.aN);
    this.state.aN = (this.state.br | this.state.H);
    this.state.bv = (this.state.bY & ~this.state.br);
    this.state.ao = (this.state.M & ~this.state.ao);
    this.state.ao = (this.state.bx ^ this.state.ao);
    this.state.by ^= this.state.ao;
    this.state.by = (this.state.ay | this.state.by);
    this.state.by = (this.state.bh ^ this.state.by);
    this.state.B ^= this.state.by;
    // aj gets its only update here; the lines that follow tabulate aj against h, L, F and p, each
    // reading the just-updated aj.
    this.state.aj = (this.state.B ^ this.state.aj);
    this.state.B = (this.state.aj & ~this.state.h);
    this.state.by = (this.state.aj & this.state.h);
    this.state.by = (this.state.L ^ this.state.by);
    this.state.bh = (this.state.aj & this.state.bH);
    this.state.ao = (this.state.aj & this.state.h);
    this.state.ao = (this.state.bL ^ this.state.ao);
    this.state.bx = (this.state.F & ~this.state.aj);
    this.state.aq = (this.state.aj & ~this.state.p);
    this.state.d = (this.state.aA & this.state.aj);
    this.state.d = (this.state.bH ^ this.state.d);
    this.state.af = (this.state.aj & ~this.state.h);
    this.state.af = (this.state.af ^ this.state.bH);
    this.state.ck = (this.state.aj & ~this.state.L);
    this.state.ck = (this.state.ck ^ this.state.bL);
    this.state.ba = (this.state.aa ^ this.state.aj);
    this.state.bB = (this.state.F | this.state.aj);
    // bJ = (F | aj) & ~F equals aj & ~F. Example: F=1100, aj=1010 gives bB=1110, then 1110 & 0011
    // = 0010, matching 1010 & 0011.
    this.state.bJ = (this.state.bB & ~this.state.F);
    this.state.cB = (this.state.bB | this.state.p);
    this.state.ag = (this.state.bB & ~this.state.p);
    this.state.cE = (this.state.F & this.state.aj);
    // cz = F & ~(F & aj) equals F & ~aj, the same value bx received a few lines earlier; bK and cC
    // then combine it with p.
    this.state.cz = (this.state.F & ~this.state.cE);
    this.state.bK = (this.state.cz & ~this.state.p);
    this.state.cC = (this.state.cz | this.state.p);
    this.state.s = (this.state.aj ^ this.state.bL);
    this.state.W = (this.state.h & this.state.aj);
    this.state.cw = (this.state.F ^ this.state.aj);
    this.state.aR = (this.state.aj & ~this.state.bH);
    this.state.aR = (this.state.aR ^ this.state.h);
    // aa still holds h & ~L from the h block, so this line gives L ^ (aj & ~(h & ~L)).
    this.state.aa = (this.state.L ^ (this.state.aj & ~this.state.aa));
    this.state.cA = (this.state.aj & this.state.aA);
    this.state.cA = (this.state.cA ^ this.state.h);
    this.state.cy = (this.state.aj & ~this.state.F);
    this.state.cy = (this.state.cy & ~this.state.p);
    this.state.bR = (this.state.aj & this.state.cj);
    this.state.bR = (this.state.bR ^ this.state.bH);
    this.state.cD = (this.state.aj & this.state.h);
    this.state.cD = (this.state.bH ^ this.state.cD);
    // bH is overwritten only after cD and bR have read its h & L value; from here on bH holds (M &
    // ~E) ^ bj.
    this.state.bH = (this.state.M & ~this.state.E);
    this.state.bH = (this.state.bj ^ this.state.bH);
    this.state.aS ^= this.state.bH;
    this.state.r = (this.state.r ^ this.state.aS);
    // D gets its only update here. The lines below combine D with the aj-derived values and mask
    // with ab and T, producing the updates to c, cd, e and w.
    this.state.D ^= this.state.r;
    this.state.r = (this.state.D & ~this.state.h);
    this.state.r = (this.state.by ^ this.state.r);
    this.state.cA = (this.state.cA & ~this.state.D);
    this.state.cA = (this.state.s ^ this.state.cA);
    this.state.s = (this.state.bh & ~this.state.D);
    this.state.s = (this.state.L ^ this.state.s);
    this.state.s = (this.state.s & ~this.state.ab);
    this.state.bR = (this.state.bR & ~this.state.D);
    this.state.bR = (this.state.W ^ this.state.bR);
    this.state.bL = (this.state.bL | this.state.D);
    this.state.bL = (this.state.ao ^ this.state.bL);
    this.state.bL = (this.state.bL & ~this.state.ab);
    this.state.ao = (this.state.cD & ~this.state.D);
    this.state.ao = (this.state.aA ^ this.state.ao);
    this.state.ao = (this.state.ao & ~this.state.ab);
    this.state.aA = (this.state.cj & ~this.state.D);
    this.state.aA = (this.state.cD ^ this.state.aA);
    this.state.aA = (this.state.aA & ~this.state.ab);
    this.state.aA = (this.state.bR ^ this.state.aA);
    // aA is recycled several times in this stretch; each value is built, masked and consumed
    // before the next write, so the T & ~aA result here is used only in the XOR that feeds c.
    this.state.aA = (this.state.T & ~this.state.aA);
    this.state.bR = (this.state.D & ~this.state.h);
    this.state.bR = (this.state.cj ^ this.state.bR);
    this.state.cj = (this.state.d & ~this.state.D);
    this.state.cj = (this.state.aa ^ this.state.cj);
    this.state.ao = (this.state.cj ^ this.state.ao);
    this.state.ao = (this.state.T & ~this.state.ao);
    this.state.cj = (this.state.v & ~this.state.D);
    this.state.aa = (this.state.D | this.state.ba);
    this.state.aa = (this.state.aa & ~this.state.ab);
    this.state.ck = (this.state.ck | this.state.D);
    this.state.ck = (this.state.af ^ this.state.ck);
    this.state.ck = (this.state.ab | this.state.ck);
    this.state.ck = (this.state.r ^ this.state.ck);
    this.state.aA = (this.state.ck ^ this.state.aA);
    this.state.c ^= this.state.aA;
    this.state.aA = (this.state.D & this.state.B);
    this.state.aA = (this.state.aA & ~this.state.ab);
    this.state.aA = (this.state.bR ^ this.state.aA);
    this.state.aA = (this.state.T & ~this.state.aA);
    this.state.bR = (this.state.aR & ~this.state.D);
    this.state.bR = (this.state.by ^ this.state.bR);
    this.state.aa = (this.state.bR ^ this.state.aa);
    this.state.ao = (this.state.aa ^ this.state.ao);
    this.state.cd ^= this.state.ao;
    this.state.bh = (this.state.D & ~this.state.bh);
    this.state.bh = (this.state.aR ^ this.state.bh);
    this.state.s = (this.state.bh ^ this.state.s);
    this.state.ba = (this.state.D & ~this.state.ba);
    this.state.ba = (this.state.by ^ this.state.ba);
    this.state.bL = (this.state.ba ^ this.state.bL);
    this.state.bL = (this.state.T & ~this.state.bL);
    this.state.bL = (this.state.s ^ this.state.bL);
    this.state.e ^= this.state.bL;
    this.state.B = (this.state.D & this.state.B);
    this.state.B = (this.state.d ^ this.state.B);
    this.state.B = (this.state.ab | this.state.B);
    this.state.B = (this.state.cA ^ this.state.B);
    this.state.aA = (this.state.B ^ this.state.aA);
    this.state.w ^= this.state.aA;
    // After w's only update, these lines form its relations with cF: aA = cF | w, B = cF ^ w, cA =
    // cF & ~w, d = cA | w, bL = w & ~cF, s = w & ~bL and ba = w & cF. d equals aA and s equals ba;
    // with cF=1100, w=1010 they give 1110, 0110, 0100, 1110, 0010, 1000, 1000.
    this.state.aA = (this.state.cF | this.state.w);
    this.state.B = (this.state.cF ^ this.state.w);
    this.state.cA = (this.state.cF & ~this.state.w);
    this.state.d = (this.state.cA | this.state.w);
    this.state.bL = (this.state.w & ~this.state.cF);
    this.state.s = (this.state.w & ~this.state.bL);
    this.state.ba = (this.state.w & this.state.cF);
    // A chain from at and the masked a leads through bk and aY into S, which is then paired with
    // bC, bs, ae, K and be.
    this.state.at ^= this.state.a;
    this.state.bk ^= this.state.at;
    this.state.bk = (this.state.bn & ~this.state.bk);
    this.state.bk = (this.state.aQ ^ this.state.bk);
    this.state.aY ^= this.state.bk;
    this.state.S ^= this.state.aY;
    // aY starts as S & ~bC, and both bk and the new aY become S & ~bC & ~bs; they diverge later,
    // when aY is XORed with aQ and bk with a recomputed aY.
    this.state.aY = (this.state.S & ~this.state.bC);
    this.state.bk = (this.state.aY & ~this.state.bs);
    this.state.aY = (this.state.aY & ~this.state.bs);
    this.state.aQ = (this.state.bC | this.state.S);
    // at = (bs | aQ) ^ aQ reduces to bs & ~aQ. Example: bs=0110, aQ=1100 gives 1110 ^ 1100 = 0010,
    // and 0110 & 0011 = 0010.
    this.state.at = (this.state.bs | this.state.aQ);
    this.state.at = (this.state.aQ ^ this.state.at);
    this.state.aE ^= this.state.at;
    this.state.aE = (this.state.K | this.state.aE);
    this.state.at = (this.state.aQ & ~this.state.bC);
    this.state.at = (this.state.bs | this.state.at);
    this.state.aY = (this.state.aQ ^ this.state.aY);
    this.state.aY = (this.state.ae & ~this.state.aY);
    this.state.aY = (this.state.bC ^ this.state.aY);
    this.state.cg ^= this.state.aY;
    this.state.cg = (this.state.be | this.state.cg);
    this.state.aY = (this.state.bC & ~this.state.S);
    this.state.aV ^= this.state.aY;
    this.state.aV = (this.state.ae & this.state.aV);
    this.state.aE = (this.state.aV ^ this.state.aE);
    this.state.aE = (this.state.aE & ~this.state.be);
    this.state.aV = (this.state.aY & ~this.state.bs);
    this.state.aV = (this.state.aV & ~this.state.ae);
    this.state.aV = (this.state.K | this.state.aV);
    this.state.aY = (this.state.aY & ~this.state.bs);
    this.state.aY = (this.state.aQ ^ this.state.aY);
    this.state.aX ^= this.state.aY;
    this.state.aX = (this.state.K | this.state.aX);
    this.state.aY = (this.state.S ^ this.state.bC);
    this.state.a = (this.state.bs | this.state.aY);
    this.state.a = (this.state.aQ ^ this.state.a);
    this.state.by = (this.state.ae & ~this.state.a);
    this.state.bk = (this.state.aY ^ this.state.bk);
    this.state.bk = (this.state.ae | this.state.bk);
    this.state.bh = (this.state.S & this.state.bC);
    this.state.au ^= this.state.bh;
    this.state.au = (this.state.K | this.state.au);
    this.state.aR = (this.state.bh & ~this.state.bs);
    this.state.aR = (this.state.aQ ^ this.state.aR);
    this.state.aR = (this.state.K | this.state.aR);
    this.state.ao = (this.state.bs | this.state.bh);
    this.state.ao = (this.state.bh ^ this.state.ao);
    this.state.ch ^= this.state.ao;
    this.state.ch = (this.state.K | this.state.ch);
    this.state.ao = (this.state.bh & this.state.ae);
    this.state.aa = (this.state.bs | this.state.bh);
    this.state.aa = (this.state.aY ^ this.state.aa);
    this.state.ao = (this.state.aa ^ this.state.ao);
    this.state.aV = (this.state.ao ^ this.state.aV);
    this.state.ao = (this.state.bC & ~this.state.bh);
    this.state.aa = (this.state.bs | this.state.ao);
    this.state.aa = (this.state.ae & ~this.state.aa);
    this.state.bR = (this.state.bs | this.state.ao);
    this.state.bR = (this.state.aQ ^ this.state.bR);
    this.state.aa = (this.state.bR ^ this.state.aa);
    this.state.aR = (this.state.aa ^ this.state.aR);
    this.state.aR = (this.state.aR & ~this.state.be);
    this.state.at = (this.state.ao ^ this.state.at);
    this.state.ca ^= this.state.at;
    this.state.au = (this.state.ca ^ this.state.au);
    this.state.cg = (this.state.au ^ this.state.cg);
    // x gets its only update here from cg; the next block combines x with aj, F, bB, cE, cw and p,
    // masks with h and N, and leads to G, Y and ac.
    this.state.x ^= this.state.cg;
    this.state.cg = (this.state.bJ ^ this.state.x);
    this.state.au = (this.state.p | this.state.cg);
    this.state.ca = (this.state.cg & this.state.p);
    this.state.ca = (this.state.cg ^ this.state.ca);
    this.state.ca = (this.state.h & ~this.state.ca);
    this.state.cg = (this.state.x & ~this.state.cE);
    this.state.cg = (this.state.bB ^ this.state.cg);
    this.state.aq = (this.state.cg ^ this.state.aq);
    this.state.aq = (this.state.h & ~this.state.aq);
    this.state.ao = (this.state.x & this.state.cw);
    this.state.ao = (this.state.bB ^ this.state.ao);
    this.state.ao = (this.state.p | this.state.ao);
    this.state.aa = (this.state.x & ~this.state.bB);
    this.state.aa = (this.state.bx ^ this.state.aa);
    this.state.au = (this.state.aa ^ this.state.au);
    this.state.au = (this.state.h & ~this.state.au);
    this.state.aa = (this.state.x & this.state.aj);
    this.state.ao = (this.state.aa ^ this.state.ao);
    this.state.au = (this.state.ao ^ this.state.au);
    this.state.au = (this.state.N & this.state.au);
    this.state.ao = (this.state.x & ~this.state.cE);
    this.state.ao = (this.state.bx ^ this.state.ao);
    this.state.cy = (this.state.ao ^ this.state.cy);
    this.state.aq = (this.state.cy ^ this.state.aq);
    this.state.aq = (this.state.N & this.state.aq);
    this.state.cy = (this.state.x & this.state.aj);
    this.state.cy = (this.state.F ^ this.state.cy);
    this.state.bK = (this.state.cy ^ this.state.bK);
    this.state.bK = (this.state.h & this.state.bK);
    this.state.cy = (this.state.x & ~this.state.bB);
    this.state.cy = (this.state.bJ ^ this.state.cy);
    this.state.bK = (this.state.cy ^ this.state.bK);
    this.state.bK = (this.state.N & ~this.state.bK);
    this.state.cw = (this.state.x & ~this.state.cw);
    this.state.cw = (this.state.cE ^ this.state.cw);
    this.state.ag = (this.state.cw ^ this.state.ag);
    this.state.cw = (this.state.x & this.state.bB);
    this.state.cw = (this.state.cz ^ this.state.cw);
    this.state.cC = (this.state.cw ^ this.state.cC);
    this.state.cC = (this.state.h & this.state.cC);
    this.state.aF = (this.state.cw ^ this.state.aF);
    this.state.aD = (this.state.aF ^ this.state.aD);
    this.state.bK = (this.state.aD ^ this.state.bK);
    this.state.bK ^= this.state.bs;
    this.state.aD = (this.state.x & this.state.aj);
    this.state.aD = (this.state.aj ^ this.state.aD);
    this.state.aD = (this.state.aD & this.state.p);
    this.state.aD = (this.state.h & ~this.state.aD);
    this.state.aD = (this.state.ag ^ this.state.aD);
    this.state.ag = (this.state.x & ~this.state.bB);
    this.state.ag = (this.state.bB ^ this.state.ag);
    this.state.cB = (this.state.ag ^ this.state.cB);
    this.state.cB = (this.state.h & this.state.cB);
    this.state.cB = (this.state.N & ~this.state.cB);
    this.state.cB = (this.state.aD ^ this.state.cB);
    // G gets its only update here. cB, aD and ag are all set to the same value G & ~cd, bB = (cd |
    // G) ^ G reduces to cd & ~G, and aF = cd | G; G=1100, cd=1010 gives 0100, 0010 and 1110.
    this.state.G ^= this.state.cB;
    this.state.cB = (this.state.G & ~this.state.cd);
    this.state.aD = (this.state.G & ~this.state.cd);
    this.state.ag = (this.state.G & ~this.state.cd);
    this.state.bB = (this.state.cd | this.state.G);
    this.state.bB = (this.state.G ^ this.state.bB);
    this.state.aF = (this.state.cd | this.state.G);
    this.state.cw = (this.state.x & ~this.state.aj);
    this.state.cw = (this.state.bJ ^ this.state.cw);
    this.state.bJ = (this.state.cw ^ this.state.p);
    this.state.cC = (this.state.bJ ^ this.state.cC);
    this.state.aq = (this.state.cC ^ this.state.aq);
    // Y is updated only here. The next lines give its relations with e: aq = e | Y, cC = Y & e, bJ
    // = Y ^ e, cz = e & ~Y, cE = e & ~cz (equal to e & Y), cy = Y & ~e and ao = e | cy (equal to e
    // | Y).
    this.state.Y ^= this.state.aq;
    this.state.aq = (this.state.e | this.state.Y);
    this.state.cC = (this.state.Y & this.state.e);
    this.state.bJ = (this.state.Y ^ this.state.e);
    this.state.cz = (this.state.e & ~this.state.Y);
    this.state.cE = (this.state.e & ~this.state.cz);
    this.state.cy = (this.state.Y & ~this.state.e);
    this.state.ao = (this.state.e | this.state.cy);
    this.state.cw = (this.state.p | this.state.cw);
    this.state.cw = (this.state.cg ^ this.state.cw);
    this.state.ca = (this.state.cw ^ this.state.ca);
    this.state.au = (this.state.ca ^ this.state.au);
    // ac gets its only update here from au; every read of ac above used its earlier value.
    this.state.ac ^= this.state.au;
    this.state.at = (this.state.ae | this.state.at);
    this.state.at = (this.state.a ^ this.state.at);
    this.state.at = (this.state.at & ~this.state.K);
    this.state.bh = (this.state.ae | this.state.bh);
    this.state.ch = (this.state.bh ^ this.state.ch);
    this.state.ch = (this.state.be | this.state.ch);
    this.state.ch = (this.state.aV ^ this.state.ch);
    // bn gets its only update here. The long block after it builds values from bn, bE, l, cf and
    // P, scaled by bz or bi, for updates to Q, bb, K, M, ay, y and aP.
    this.state.bn ^= this.state.ch;
    this.state.ch = (this.state.bn & ~this.state.bE);
    this.state.aV = (this.state.ch & ~this.state.l);
    this.state.aV = (this.state.bn ^ this.state.aV);
    this.state.bh = (this.state.cf | this.state.aV);
    this.state.bh = (this.state.bn ^ this.state.bh);
    this.state.bh = (this.state.P | this.state.bh);
    // ae and a receive the same value, ch & ~cf; a is later changed by XOR with aa and OR with P,
    // while ae goes on into bi-scaled terms.
    this.state.ae = (this.state.ch & ~this.state.cf);
    this.state.a = (this.state.ch & ~this.state.cf);
    this.state.cc = (this.state.bn & ~this.state.cc);
    this.state.cc = (this.state.b ^ this.state.cc);
    this.state.b = (this.state.bz & this.state.cc);
    this.state.au = (this.state.bn | this.state.ap);
    this.state.au = (this.state.au & ~this.state.bz);
    this.state.au = (this.state.cc ^ this.state.au);
    this.state.cc = (this.state.bE & ~this.state.bn);
    this.state.ca = (this.state.cc & ~this.state.l);
    this.state.cw = (this.state.ca & ~this.state.cf);
    this.state.ca = (this.state.cf | this.state.ca);
    this.state.bA = (this.state.bn | this.state.bA);
    this.state.bA = (this.state.am ^ this.state.bA);
    this.state.b = (this.state.bA ^ this.state.b);
    this.state.bA = (this.state.bE | this.state.bn);
    this.state.cg = (this.state.l | this.state.bA);
    this.state.bx = (this.state.cf | this.state.bA);
    this.state.bx = (this.state.bA ^ this.state.bx);
    this.state.aa = (this.state.bA & ~this.state.l);
    this.state.aa = (this.state.bE ^ this.state.aa);
    this.state.a = (this.state.aa ^ this.state.a);
    this.state.a = (this.state.P | this.state.a);
    this.state.aa = (this.state.bA & ~this.state.l);
    this.state.bR = (this.state.bA & ~this.state.l);
    this.state.aQ = (this.state.bA & ~this.state.bn);
    this.state.ck = (this.state.l | this.state.aQ);
    this.state.ck = (this.state.ch ^ this.state.ck);
    this.state.r = (this.state.bA & ~this.state.l);
    this.state.r = (this.state.cf | this.state.r);
    this.state.cm = (this.state.bn & this.state.cm);
    this.state.cm = (this.state.bz & ~this.state.cm);
    this.state.af = (this.state.bE & this.state.bn);
    this.state.cD = (this.state.af & ~this.state.l);
    this.state.cD = (this.state.bn ^ this.state.cD);
    this.state.W = (this.state.cf | this.state.cD);
    this.state.cD = (this.state.cD & this.state.cf);
    this.state.cD = (this.state.bn ^ this.state.cD);
    this.state.cD = (this.state.P | this.state.cD);
    this.state.aS = (this.state.bn & ~this.state.af);
    this.state.bH = (this.state.l | this.state.aS);
    this.state.bH = (this.state.bA ^ this.state.bH);
    this.state.ca = (this.state.bH ^ this.state.ca);
    this.state.bh = (this.state.ca ^ this.state.bh);
    this.state.bR = (this.state.aS ^ this.state.bR);
    this.state.av = (this.state.bR ^ this.state.av);
    this.state.av = (this.state.av & ~this.state.P);
    this.state.av = (this.state.bx ^ this.state.av);
    this.state.av = (this.state.bi & ~this.state.av);
    this.state.cw = (this.state.af ^ this.state.cw);
    this.state.bx = (this.state.af & ~this.state.l);
    this.state.bx = (this.state.cc ^ this.state.bx);
    this.state.cc = (this.state.l | this.state.bn);
    this.state.cc = (this.state.bA ^ this.state.cc);
    this.state.cc = (this.state.cf & ~this.state.cc);
    this.state.cc = (this.state.bn ^ this.state.cc);
    this.state.cc = (this.state.cc & ~this.state.P);
    this.state.g = (this.state.g & ~this.state.bn);
    this.state.aw = (this.state.bn & this.state.aw);
    this.state.aw = (this.state.aU ^ this.state.aw);
    this.state.aw = (this.state.bz & this.state.aw);
    this.state.aw = (this.state.cu ^ this.state.aw);
    this.state.aw = (this.state.cf | this.state.aw);
    this.state.aw = (this.state.b ^ this.state.aw);
    // Q is updated a second time here, so the reads of Q below see the new value while the earlier
    // block saw the old one.
    this.state.Q ^= this.state.aw;
    this.state.aw = (this.state.Q & ~this.state.cE);
    this.state.aw = (this.state.Y ^ this.state.aw);
    this.state.aw = (this.state.bu | this.state.aw);
    this.state.b = (this.state.Q & ~this.state.cy);
    this.state.cu = (this.state.bE ^ this.state.bn);
    this.state.aU = (this.state.cu & ~this.state.l);
    this.state.aU = (this.state.af ^ this.state.aU);
    this.state.W = (this.state.aU ^ this.state.W);
    this.state.cD = (this.state.W ^ this.state.cD);
    this.state.cg = (this.state.cu ^ this.state.cg);
    this.state.r = (this.state.cg ^ this.state.r);
    this.state.a = (this.state.r ^ this.state.a);
    this.state.av = (this.state.a ^ this.state.av);
    // o gets its only update here; the lines below pair o with the cF and w relation values (aA,
    // B, cA, d, bL, ba) built after w changed.
    this.state.o ^= this.state.av;
    this.state.av = (this.state.o & this.state.cF);
    this.state.av = (this.state.cF ^ this.state.av);
    this.state.a = (this.state.aA ^ this.state.o);
    this.state.r = (this.state.o & this.state.cF);
    this.state.r = (this.state.w ^ this.state.r);
    this.state.cg = (this.state.o & this.state.bL);
    this.state.W = (this.state.o & ~this.state.cF);
    this.state.W = (this.state.cF ^ this.state.W);
    this.state.aU = (this.state.o & this.state.w);
    this.state.aU = (this.state.bL ^ this.state.aU);
    this.state.af = (this.state.o & this.state.cA);
    this.state.af = (this.state.d ^ this.state.af);
    this.state.d = (this.state.o & this.state.d);
    this.state.d = (this.state.ba ^ this.state.d);
    this.state.bA = (this.state.o & ~this.state.B);
    this.state.bA = (this.state.bL ^ this.state.bA);
    this.state.bR = (this.state.o & ~this.state.cF);
    this.state.bR = (this.state.w ^ this.state.bR);
    this.state.aS = (this.state.o & ~this.state.cF);
    this.state.aS = (this.state.cA ^ this.state.aS);
    this.state.ca = (this.state.o & this.state.B);
    this.state.ca = (this.state.B ^ this.state.ca);
    this.state.bH = (this.state.o & ~this.state.aA);
    this.state.bH = (this.state.ba ^ this.state.bH);
    this.state.ba = (this.state.o & this.state.cF);
    this.state.ba = (this.state.cA ^ this.state.ba);
    this.state.cA = (this.state.cu & ~this.state.l);
    this.state.cA = (this.state.ch ^ this.state.cA);
    this.state.ae = (this.state.cA ^ this.state.ae);
    this.state.ae = (this.state.ae & ~this.state.P);
    this.state.ae = (this.state.bi & ~this.state.ae);
    this.state.cA = (this.state.cf | this.state.cu);
    this.state.cA = (this.state.aV ^ this.state.cA);
    this.state.cA = (this.state.cA & ~this.state.P);
    this.state.cA = (this.state.cw ^ this.state.cA);
    this.state.cA = (this.state.bi & this.state.cA);
    this.state.cA = (this.state.bh ^ this.state.cA);
    // bb is updated only here, with bh ^ (bi & cA), where cA has been built from cu, aV, cw and P.
    this.state.bb ^= this.state.cA;
    this.state.aa = (this.state.cu ^ this.state.aa);
    this.state.aa = (this.state.cf | this.state.aa);
    this.state.aa = (this.state.ck ^ this.state.aa);
    this.state.cc = (this.state.aa ^ this.state.cc);
    this.state.ae = (this.state.cc ^ this.state.ae);
    // K is updated here after its old value served as an OR mask in the S block; the new value is
    // not read again in this call.
    this.state.K ^= this.state.ae;
    this.state.cq = (this.state.cq & ~this.state.bn);
    this.state.aP = (this.state.bn & this.state.aP);
    this.state.aP = (this.state.bz & this.state.aP);
    this.state.bp = (this.state.bn & ~this.state.bp);
    this.state.bp = (this.state.cv ^ this.state.bp);
    this.state.bp = (this.state.bz & this.state.bp);
    this.state.bp = (this.state.g ^ this.state.bp);
    this.state.bp = (this.state.cf | this.state.bp);
    this.state.cr = (this.state.bn & this.state.cr);
    this.state.cr = (this.state.aT ^ this.state.cr);
    this.state.cr = (this.state.bz & this.state.cr);
    this.state.cr = (this.state.cq ^ this.state.cr);
    this.state.cr = (this.state.cf | this.state.cr);
    this.state.cr = (this.state.au ^ this.state.cr);
    // M gets its second update here; nothing below reads M, so this value is seen only by later
    // users of the object.
    this.state.M ^= this.state.cr;
    this.state.cr = (this.state.cf | this.state.bn);
    this.state.cr = (this.state.bx ^ this.state.cr);
    this.state.cr = (this.state.P | this.state.cr);
    this.state.cs = (this.state.bn & ~this.state.cs);
    this.state.cs = (this.state.ai ^ this.state.cs);
    this.state.ai = (this.state.l | this.state.bn);
    this.state.ai = (this.state.cf | this.state.ai);
    this.state.ai = (this.state.aQ ^ this.state.ai);
    this.state.cr = (this.state.ai ^ this.state.cr);
    this.state.cr = (this.state.bi & ~this.state.cr);
    this.state.cr = (this.state.cD ^ this.state.cr);
    // ay gets its only update here. The following lines give its relations with G and cd, such as
    // ai = ay ^ G, cq = G & ~ay and cv = ay & ~G, before y joins in.
    this.state.ay ^= this.state.cr;
    this.state.cr = (this.state.G | this.state.ay);
    this.state.cD = (this.state.cd | this.state.cr);
    this.state.cr = (this.state.cd | this.state.cr);
    this.state.cr = (this.state.ay ^ this.state.cr);
    this.state.ai = (this.state.ay ^ this.state.G);
    this.state.aQ = (this.state.cd | this.state.ai);
    this.state.bx = (this.state.ai & ~this.state.cd);
    this.state.au = (this.state.ai ^ this.state.cd);
    this.state.cq = (this.state.G & ~this.state.ay);
    this.state.aT = (this.state.G & ~this.state.cq);
    this.state.aT = (this.state.cd | this.state.aT);
    this.state.aT = (this.state.cq ^ this.state.aT);
    this.state.cB = (this.state.cq ^ this.state.cB);
    this.state.bx = (this.state.cq ^ this.state.bx);
    this.state.g = (this.state.ay & this.state.G);
    this.state.g ^= this.state.cd;
    this.state.cv = (this.state.ay & ~this.state.G);
    this.state.ae = (this.state.G | this.state.cv);
    this.state.aQ = (this.state.ae ^ this.state.aQ);
    this.state.ae = (this.state.ae & ~this.state.cd);
    this.state.ae = (this.state.ay ^ this.state.ae);
    this.state.cc = (this.state.cd | this.state.cv);
    this.state.cc = (this.state.ai ^ this.state.cc);
    this.state.ai = (this.state.cv & ~this.state.cd);
    this.state.ag = (this.state.cv ^ this.state.ag);
    this.state.cp = (this.state.bn & ~this.state.cp);
    this.state.cp = (this.state.bY ^ this.state.cp);
    this.state.cp = (this.state.bz & ~this.state.cp);
    this.state.cp = (this.state.cs ^ this.state.cp);
    this.state.bp = (this.state.cp ^ this.state.bp);
    // y absorbs bp, so reads of y below see the new value while the bP step at the top of the
    // method used the old one; most results in this stretch are then gated by aI.
    this.state.y ^= this.state.bp;
    this.state.cr = (this.state.cr & ~this.state.y);
    this.state.cr = (this.state.au ^ this.state.cr);
    this.state.bp = (this.state.bB & this.state.y);
    this.state.bp = (this.state.aF ^ this.state.bp);
    this.state.bp = (this.state.aI & ~this.state.bp);
    this.state.ae = (this.state.y | this.state.ae);
    this.state.aD = (this.state.y & ~this.state.aD);
    this.state.aD = (this.state.aQ ^ this.state.aD);
    this.state.bB = (this.state.bB & this.state.y);
    this.state.bB = (this.state.cD ^ this.state.bB);
    this.state.bp = (this.state.bB ^ this.state.bp);
    this.state.bB = (this.state.cq & ~this.state.y);
    this.state.bB = (this.state.cq ^ this.state.bB);
    this.state.bB = (this.state.aI & ~this.state.bB);
    this.state.bB = (this.state.aD ^ this.state.bB);
    this.state.cc = (this.state.y & ~this.state.cc);
    this.state.cc = (this.state.au ^ this.state.cc);
    this.state.aF = (this.state.y & ~this.state.aF);
    this.state.aF = (this.state.bx ^ this.state.aF);
    this.state.aF = (this.state.aI & ~this.state.aF);
    this.state.aF = (this.state.ae ^ this.state.aF);
    this.state.cq = (this.state.y & ~this.state.cq);
    this.state.cq = (this.state.ay ^ this.state.cq);
    this.state.cq = (this.state.aI & ~this.state.cq);
    this.state.cq = (this.state.cr ^ this.state.cq);
    this.state.aT ^= this.state.y;
    this.state.cr = (this.state.y & ~this.state.g);
    this.state.cr = (this.state.ay ^ this.state.cr);
    this.state.cr = (this.state.cr & this.state.aI);
    this.state.cr = (this.state.aT ^ this.state.cr);
    this.state.g = (this.state.y | this.state.g);
    this.state.g = (this.state.au ^ this.state.g);
    this.state.g = (this.state.aI & ~this.state.g);
    this.state.au = (this.state.G | this.state.y);
    this.state.ag = (this.state.ag & this.state.y);
    this.state.ag = (this.state.cB ^ this.state.ag);
    this.state.ag = (this.state.aI & ~this.state.ag);
    this.state.ag = (this.state.cc ^ this.state.ag);
    this.state.cc = (this.state.y & ~this.state.G);
    this.state.ai = (this.state.ai & this.state.y);
    this.state.ai = (this.state.G ^ this.state.ai);
    this.state.g = (this.state.ai ^ this.state.g);
    this.state.ai = (this.state.y & ~this.state.G);
    // ct, am and cm are rebuilt from bn and funnel into aP, which ends XORed with the S computed
    // in the earlier S block.
    this.state.ct = (this.state.bn & this.state.ct);
    this.state.ct = (this.state.bG ^ this.state.ct);
    this.state.aP = (this.state.ct ^ this.state.aP);
    this.state.aP = (this.state.aP & ~this.state.cf);
    this.state.am = (this.state.bn & ~this.state.am);
    this.state.am = (this.state.cl ^ this.state.am);
    this.state.cm = (this.state.am ^ this.state.cm);
    this.state.aP = (this.state.cm ^ this.state.aP);
    this.state.aP ^= this.state.S;
    this.state.bs = (this.state.S & ~this.state.bs);
    this.state.bs = (this.state.aY ^ this.state.bs);
    this.state.bk = (this.state.bs ^ this.state.bk);
    this.state.at = (this.state.bk ^ this.state.at);
    this.state.aR = (this.state.at ^ this.state.aR);
    // bl gets its only update here; the block after it pairs bl with j, bE and al, gated by aL and
    // bi, and leads to E, O, m and A.
    this.state.bl ^= this.state.aR;
    this.state.aR = (this.state.j & ~this.state.bl);
    this.state.at = (this.state.bE & this.state.aR);
    this.state.bk = (this.state.bl & this.state.j);
    this.state.aY = (this.state.bE & this.state.bk);
    this.state.aY = (this.state.aR ^ this.state.aY);
    this.state.aY = (this.state.al | this.state.aY);
    this.state.aR = (this.state.j | this.state.bl);
    this.state.aR = (this.state.bE & ~this.state.aR);
    this.state.aR = (this.state.aR & this.state.al);
    this.state.aR = (this.state.aW ^ this.state.aR);
    // aW is recycled as bl & ~j only after its j ^ bE value was read in the aR step just above.
    this.state.aW = (this.state.bl & ~this.state.j);
    this.state.S = (this.state.bE & this.state.aW);
    this.state.S = (this.state.aW ^ this.state.S);
    this.state.S = (this.state.S & this.state.al);
    this.state.at = (this.state.aW ^ this.state.at);
    this.state.cm = (this.state.al | this.state.at);
    this.state.at = (this.state.at & this.state.al);
    this.state.aW = (this.state.j | this.state.aW);
    this.state.am = (this.state.bE & this.state.aW);
    this.state.am = (this.state.bk ^ this.state.am);
    this.state.at = (this.state.am ^ this.state.at);
    this.state.aW ^= this.state.bE;
    this.state.aW = (this.state.al & this.state.aW);
    this.state.aW = (this.state.bM ^ this.state.aW);
    this.state.aW = (this.state.aL & ~this.state.aW);
    this.state.bM = (this.state.bl & ~this.state.al);
    this.state.bM = (this.state.bS ^ this.state.bM);
    this.state.bM = (this.state.aL & ~this.state.bM);
    this.state.bM = (this.state.at ^ this.state.bM);
    this.state.bM = (this.state.bM & ~this.state.bi);
    this.state.at = (this.state.bl ^ this.state.j);
    this.state.bO = (this.state.at ^ this.state.bO);
    this.state.bO = (this.state.aL & this.state.bO);
    this.state.bO = (this.state.aR ^ this.state.bO);
    this.state.aR = (this.state.bE & ~this.state.at);
    this.state.aR = (this.state.j ^ this.state.aR);
    this.state.bS = (this.state.al | this.state.aR);
    this.state.aR = (this.state.al | this.state.aR);
    this.state.am = (this.state.bE & ~this.state.at);
    this.state.am = (this.state.bl ^ this.state.am);
    this.state.aR = (this.state.am ^ this.state.aR);
    this.state.aR = (this.state.aL & ~this.state.aR);
    this.state.aR = (this.state.cm ^ this.state.aR);
    this.state.aR = (this.state.aR & ~this.state.bi);
    this.state.cm = (this.state.bE & ~this.state.at);
    this.state.cm = (this.state.al | this.state.cm);
    this.state.bk = (this.state.bE & ~this.state.bl);
    this.state.bk = (this.state.at ^ this.state.bk);
    this.state.bk ^= this.state.al;
    this.state.bI ^= this.state.bl;
    this.state.aY = (this.state.bI ^ this.state.aY);
    this.state.t = (this.state.aY ^ this.state.t);
    this.state.aR = (this.state.t ^ this.state.aR);
    // E gets its only update here; r, which still holds w ^ (o & cF), is then cleared wherever E
    // is set.
    this.state.E ^= this.state.aR;
    this.state.r = (this.state.r & ~this.state.E);
    this.state.aR = (this.state.aL & this.state.bI);
    this.state.aR = (this.state.bk ^ this.state.aR);
    this.state.bM = (this.state.aR ^ this.state.bM);
    // O gets its only update here, and the lines below tabulate O against y and G. For instance ae
    // = y & ~O, bx = y & ~ae (equal to y & O), and aQ = (O & ~G) ^ O (equal to O & G).
    this.state.O ^= this.state.bM;
    this.state.bM = (this.state.O ^ this.state.y);
    this.state.aR = (this.state.G | this.state.O);
    this.state.aR = (this.state.bM ^ this.state.aR);
    this.state.bk = (this.state.O & ~this.state.y);
    this.state.t = (this.state.bk & ~this.state.G);
    this.state.aY = (this.state.bk & ~this.state.G);
    this.state.cl = (this.state.y | this.state.bk);
    this.state.ct = (this.state.cl & ~this.state.G);
    this.state.bG = (this.state.cl & ~this.state.G);
    this.state.bG = (this.state.y ^ this.state.bG);
    this.state.ai = (this.state.bk ^ this.state.ai);
    this.state.cB = (this.state.bk & ~this.state.G);
    this.state.cB = (this.state.y ^ this.state.cB);
    this.state.aT = (this.state.O | this.state.y);
    this.state.au = (this.state.aT ^ this.state.au);
    this.state.aT = (this.state.O & ~this.state.G);
    this.state.ae = (this.state.y & ~this.state.O);
    this.state.aY = (this.state.ae ^ this.state.aY);
    this.state.bx = (this.state.y & ~this.state.ae);
    this.state.ct = (this.state.bx ^ this.state.ct);
    this.state.aD = (this.state.G | this.state.bx);
    this.state.aD = (this.state.ae ^ this.state.aD);
    this.state.cD = (this.state.ae & ~this.state.G);
    this.state.cD = (this.state.cl ^ this.state.cD);
    this.state.cl = (this.state.ae ^ this.state.G);
    this.state.aQ = (this.state.O & ~this.state.G);
    this.state.aQ = (this.state.O ^ this.state.aQ);
    this.state.cp = (this.state.O & this.state.y);
    this.state.cp = (this.state.cp & ~this.state.G);
    this.state.cp = (this.state.bx ^ this.state.cp);
    this.state.bS = (this.state.bI ^ this.state.bS);
    this.state.bS = (this.state.aL & this.state.bS);
    this.state.cm = (this.state.bI ^ this.state.cm);
    this.state.bS = (this.state.cm ^ this.state.bS);
    this.state.bS = (this.state.bS | this.state.bi);
    this.state.bS = (this.state.bO ^ this.state.bS);
    // m is updated only here; bS is then recycled for the A step.
    this.state.m ^= this.state.bS;
    this.state.bS = (this.state.bE & this.state.bl);
    this.state.bS = (this.state.at ^ this.state.bS);
    this.state.at = (this.state.al & this.state.bS);
    this.state.at = (this.state.bI ^ this.state.at);
    this.state.aW = (this.state.at ^ this.state.aW);
    this.state.bS = (this.state.al & ~this.state.bS);
    this.state.bS = (this.state.am ^ this.state.bS);
    this.state.bS = (this.state.aL & this.state.bS);
    this.state.bS = (this.state.S ^ this.state.bS);
    this.state.bS = (this.state.bi | this.state.bS);
    this.state.bS = (this.state.aW ^ this.state.bS);
    // A gets its only update here; the final block pairs A with e, Y, cy, cz, cE and bJ, masks
    // with Q and bu, and ends in b and aw.
    this.state.A ^= this.state.bS;
    // bS = (A & e) ^ e reduces to e & ~A before the Q mask is applied. Example: A=1100, e=1010
    // gives 1000 ^ 1010 = 0010.
    this.state.bS = (this.state.A & this.state.e);
    this.state.bS = (this.state.e ^ this.state.bS);
    this.state.bS = (this.state.Q & ~this.state.bS);
    this.state.aW = (this.state.A & this.state.cy);
    this.state.aW = (this.state.e ^ this.state.aW);
    // S and aW both become Q & ~aW from the same old aW; the order matters because the second line
    // overwrites the operand the first one read.
    this.state.S = (this.state.Q & ~this.state.aW);
    this.state.aW = (this.state.Q & ~this.state.aW);
    this.state.am = (this.state.e ^ this.state.A);
    this.state.am = (this.state.Q & ~this.state.am);
    this.state.at = (this.state.A & this.state.bJ);
    this.state.at = (this.state.bJ ^ this.state.at);
    this.state.bI = (this.state.Q & ~this.state.A);
    this.state.bO = (this.state.A & this.state.e);
    this.state.bO = (this.state.cE ^ this.state.bO);
    this.state.bO = (this.state.Q & ~this.state.bO);
    this.state.cm = (this.state.A & ~this.state.cy);
    this.state.cm = (this.state.cz ^ this.state.cm);
    this.state.bI = (this.state.cm ^ this.state.bI);
    this.state.bS = (this.state.cm ^ this.state.bS);
    this.state.bS = (this.state.bS & ~this.state.bu);
    this.state.cm = (this.state.A & ~this.state.e);
    this.state.cm = (this.state.cz ^ this.state.cm);
    this.state.cm = (this.state.Q & this.state.cm);
    this.state.bx = (this.state.A & this.state.cz);
    this.state.bx = (this.state.cz ^ this.state.bx);
    this.state.cs = (this.state.A & ~this.state.cz);
    this.state.cs = (this.state.Y ^ this.state.cs);
    this.state.am = (this.state.cs ^ this.state.am);
    this.state.am = (this.state.am & ~this.state.bu);
    this.state.aq = (this.state.A & ~this.state.aq);
    this.state.aq = (this.state.aq & ~this.state.Q);
    this.state.aq = (this.state.bu | this.state.aq);
    this.state.aq = (this.state.bI ^ this.state.aq);
    this.state.bI = (this.state.A & this.state.Y);
    this.state.bI = (this.state.cE ^ this.state.bI);
    this.state.bI = (this.state.Q & ~this.state.bI);
    this.state.cs = (this.state.A & this.state.e);
    this.state.cs = (this.state.Q & ~this.state.cs);
    this.state.cs = (this.state.at ^ this.state.cs);
    this.state.cs = (this.state.cs & ~this.state.bu);
    this.state.cv = (this.state.A & ~this.state.cz);
    this.state.cv = (this.state.e ^ this.state.cv);
    this.state.b = (this.state.cv ^ this.state.b);
    // aw is the last field written: b, built as cv ^ (Q & ~cy), is XORed with bu | (Y ^ (Q & ~cE))
    // from the earlier Q step.
    this.state.aw = (this.state.b ^ this.state.aw);
  }

  /**
   * Stores the reference as given, without checking it, so a null zzbn is detected only when
   * process first dereferences it.
   */
  private StateRound(zzbn paramzzbn)
  {
    this.state = paramzzbn;
  }

  /**
   * Public constructor; only the zzbn reference is stored, through the private constructor, and
   * the AccessMarker argument is not kept.
   */
  public StateRound(zzbn paramzzbn, AccessMarker paramAccessMarker)
  {
    this(paramzzbn);
  }
}
