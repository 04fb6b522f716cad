/*
 * Describes one attendance list and its class session as key-value entries in DTOBase. The entries
 * fall into three groups: the list's own data, the session's start and end times, and descriptive
 * names held in other schemas. Each setter puts its value under a fixed key, and the matching
 * getter reads that key and casts the result, so both must use the same literal.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class ListaDeFrequenciaTD extends DTOBase {

    private static final long serialVersionUID = 2601732102560464983L;

    
    // ListaDeFrequencia
    
    public Long getLista() {
        // The Long cast means a value stored under "lista" as another numeric type, such as
        // Integer, makes this getter throw ClassCastException.
        return (Long) get("lista");
    }
    
    public void setLista(Long lista) {
        put("lista", lista);
    }
    
    public String getDisciplina() {
        return (String) get("disciplina");
    }
    
    public void setDisciplina(String disciplina) {
        put("disciplina", disciplina);
    }
    
    public String getTurma() {
        return (String) get("turma");
    }
    
    public void setTurma(String turma) {
        put("turma", turma);
    }
    
    public Short getAno() {
        return (Short) get("ano");
    }
    
    public void setAno(Short ano) {
        put("ano", ano);
    }
    
    /**
     * A Byte holds -128..127.
     */
    public Byte getPeriodo() {
        return (Byte) get("periodo");
    }
    
    public void setPeriodo(Byte periodo) {
        put("periodo", periodo);
    }
    
    /**
     * The lesson date and the closing date are separate keys; setting one leaves the other
     * unchanged.
     */
    public Date getDataAula() {
        return (Date) get("dataAula");
    }
    
    public void setDataAula(Date dataAula) {
        put("dataAula", dataAula);
    }
    
    public Date getDataBaixa() {
        return (Date) get("dataBaixa");
    }
    
    public void setDataBaixa(Date dataBaixa) {
        put("dataBaixa", dataBaixa);
    }
    
    public Long getAula() {
        return (Long) get("aula");
    }
    
    public void setAula(Long aula) {
        put("aula", aula);
    }

    
    // Dados da aula
    
    public Date getHoraInicio() {
        // The start and end times are java.util.Date values, so each carries a full instant;
        // nothing here checks that the end comes after the start.
        return (Date) get("horaInicio");
    }
    
    public void setHoraInicio(Date horaInicio) {
        put("horaInicio", horaInicio);
    }
    
    public Date getHoraFim() {
        return (Date) get("horaFim");
    }
    
    public void setHoraFim(Date horaFim) {
        put("horaFim", horaFim);
    }
    
    
    // Dados em esquemas externos
    
    public String getNomeDisciplina() {
        return (String) get("nomeDisciplina");
    }
    
    public void setNomeDisciplina(String nomeDisciplina) {
        put("nomeDisciplina", nomeDisciplina);
    }
    
    public String getTurno() {
        return (String) get("turno");
    }
    
    public void setTurno(String turno) {
        put("turno", turno);
    }
    
    /**
     * periodoLetivo is a String stored under its own key, separate from the Byte "periodo" entry
     * above; setting one does not change the other.
     */
    public String getPeriodoLetivo() {
        return (String) get("periodoLetivo");
    }
    
    public void setPeriodoLetivo(String periodoLetivo) {
        put("periodoLetivo", periodoLetivo);
    }
    
    public String getUnidadeEnsino() {
        return (String) get("unidadeEnsino");
    }
    
    public void setUnidadeEnsino(String unidadeEnsino) {
        put("unidadeEnsino", unidadeEnsino);
    }
    
        
}
