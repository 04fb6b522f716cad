/*
 * Holds one sponsor entry for a student in a session: session id, student code, sponsor name and
 * duration in months, as plain mutable fields with no validation.
 */
package techne.lyceum.nucleo.td;

public class PatrocinadoresTD {

    private String idSessao;
    private String codAluno;
    private String nomePatrocinador;
    /**
     * Boxed Short, so an unset duration is null, not zero.
     */
    private Short duracaoEmMeses;
    

    public String getIdSessao() {
        return idSessao;
    }
    
    public void setIdSessao(String idSessao) {
        this.idSessao = idSessao;
    }
    
    public String getCodAluno() {
        return codAluno;
    }
    
    public void setCodAluno(String codAluno) {
        this.codAluno = codAluno;
    }
    
    public String getNomePatrocinador() {
        return nomePatrocinador;
    }
    
    public void setNomePatrocinador(String patrocinador) {
        this.nomePatrocinador = patrocinador;
    }
    
    public Short getDuracaoEmMeses() {
        return duracaoEmMeses;
    }
    
    public void setDuracaoEmMeses(Short numMeses) {
        this.duracaoEmMeses = numMeses;
    }
    
}
