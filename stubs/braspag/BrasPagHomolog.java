// Stand-in for the Braspag gateway client braspag.BrasPagHomolog (homologation endpoint; not served
// by any registry). Answers exactly as the BrasPag stand-in does.
package braspag;

public class BrasPagHomolog extends BrasPag {
}
