/*
 * Carries the outcome of admitting a candidate: the new student code, a payment slip code, the
 * course offering and the contract to show. Its fields are protected, so subclasses in other
 * packages can set them directly and bypass the setters.
 */
package techne.lyceum.nucleo.td;

public class RetornoIngressoCandidatoTD {

    protected String codigoAluno;
    protected String codigoBoleto;
    protected Long codigoOfertaDeCurso;
    /**
     * The contract can travel as raw bytes with a file extension, as HTML text, or both; nothing
     * here enforces which one is filled.
     */
    protected byte[] contratoDocumento;
    protected String contratoDocumentoHtml;
    protected String contratoExtensao;
    /**
     * This is a primitive boolean, so an instance whose setEhGratuito is never called reports
     * false. Its getter uses the is- prefix of boolean bean properties.
     */
    protected boolean ehGratuito;

    public String getCodigoAluno() {
        return codigoAluno;
    }

    public void setCodigoAluno(String codigoAluno) {
        this.codigoAluno = codigoAluno;
    }

    public String getCodigoBoleto() {
        return codigoBoleto;
    }

    public void setCodigoBoleto(String codigoBoleto) {
        this.codigoBoleto = codigoBoleto;
    }

    public Long getCodigoOfertaDeCurso() {
        return codigoOfertaDeCurso;
    }

    public void setCodigoOfertaDeCurso(Long codigoOfertaDeCurso) {
        this.codigoOfertaDeCurso = codigoOfertaDeCurso;
    }

    public byte[] getContratoDocumento() {
        return contratoDocumento;
    }

    public void setContratoDocumento(byte[] contratoDocumento) {
        this.contratoDocumento = contratoDocumento;
    }

    public String getContratoDocumentoHtml() {
        return contratoDocumentoHtml;
    }

    public void setContratoDocumentoHtml(String contratoDocumentoHtml) {
        this.contratoDocumentoHtml = contratoDocumentoHtml;
    }

    public String getContratoExtensao() {
        return contratoExtensao;
    }

    public void setContratoExtensao(String contratoExtensao) {
        this.contratoExtensao = contratoExtensao;
    }

    public boolean isEhGratuito() {
        return ehGratuito;
    }

    public void setEhGratuito(boolean ehGratuito) {
        this.ehGratuito = ehGratuito;
    }
}
