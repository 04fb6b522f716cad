/*
 * Returns the student code and payment slip number produced by a purchase, kept in the DTOBase map
 * under "codAluno" and "codBoleto".
 */
package techne.lyceum.nucleo.td;

public class ProspectoCaptacaoRetornoCompraTD extends DTOBase {

    public ProspectoCaptacaoRetornoCompraTD() {
    }

    /**
     * Goes through the setters so both values land under the same keys the getters read.
     */
    public ProspectoCaptacaoRetornoCompraTD(String codAluno, Long codBoleto) {
        this.setCodAluno(codAluno);
        this.setCodBoleto(codBoleto);
    }

    public String getCodAluno() {
        return getString("codAluno");
    }

    public void setCodAluno(String codAluno) {
        put("codAluno", codAluno);
    }

    public Long getCodBoleto() {
        return getLong("codBoleto");
    }

    public void setCodBoleto(Long codBoleto) {
        put("codBoleto", codBoleto);
    }
}
