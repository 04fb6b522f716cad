/*
 * Exposes each row of the view VW_SERVICO_RESTRITO_CURSO as a Hibernate entity describing a
 * service as offered for one course: its cost, delivery period, type and a set of Boolean flags.
 * Every column is mapped with insertable and updatable false. Hibernate therefore only loads these
 * objects and never writes values set through the setters back to the database. The key is
 * composite: there are two @Id properties on the entity itself and no separate id class.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name="VW_SERVICO_RESTRITO_CURSO")
public class ServicoRestritoCurso implements Serializable {
    
    private String servico;
    private String descricao;
    private String curso;
    /**
     * Wrapper types are used for every value column, so a NULL in the view loads as null instead
     * of being turned into zero or false.
     */
    private Double custoUnitario;
    private Boolean revisaoProva;
    private Boolean imprimeViaWeb;
    private Boolean solicitavel;
    private Boolean solicitavelWeb;    
    private Boolean pagamentoPreExecucao;
    private String tipoServico;
    private Boolean exigeAutorizacao;
    private Long prazoEntrega;    
    private Boolean alunoSolicita;
    private Boolean docenteSolicita;
    private Boolean observacaoVisivel;
    
    public ServicoRestritoCurso(){
    }
    
    /**
     * Identity rests on SERVICO together with CURSO. Within one session, each row of the view
     * resolves to its own instance.
     */
    @Id
    @Column(name = "SERVICO", insertable = false, updatable = false)
    public String getServico() {
        return servico;
    }
    
    public void setServico(String servico) {
        this.servico = servico;
    }
    
    @Column(name = "DESCRICAO", insertable = false, updatable = false)
    public String getDescricao() {
        return descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    @Id
    @Column(name = "CURSO", insertable = false, updatable = false)
    public String getCurso() {
        return curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }
    
    @Column(name = "CUSTO_UNITARIO", insertable = false, updatable = false)
    public Double getCustoUnitario() {
        return custoUnitario;
    }
    
    public void setCustoUnitario(Double custoUnitario) {
        this.custoUnitario = custoUnitario;
    }
    
    /**
     * sim_nao names a Hibernate type registered outside this class that converts the stored column
     * value into this Boolean. The same conversion applies to every flag below that carries the
     * annotation.
     */
    @Type(type="sim_nao")
    @Column(name = "REVISAO_PROVA", insertable = false, updatable = false)
    public Boolean getRevisaoProva() {
        return revisaoProva;
    }
    
    public void setRevisaoProva(Boolean revisaoProva) {
        this.revisaoProva = revisaoProva;
    }
    
    @Type(type="sim_nao")
    @Column(name = "IMPRIME_VIA_WEB", insertable = false, updatable = false)
    public Boolean getImprimeViaWeb() {
        return imprimeViaWeb;
    }
    
    public void setImprimeViaWeb(Boolean imprimeViaWeb) {
        this.imprimeViaWeb = imprimeViaWeb;
    }
    
    @Type(type="sim_nao")
    @Column(name = "SOLICITAVEL", insertable = false, updatable = false)
    public Boolean getSolicitavel() {
        return solicitavel;
    }
    
    public void setSolicitavel(Boolean solicitavel) {
        this.solicitavel = solicitavel;
    }
    
    @Type(type="sim_nao")
    @Column(name = "SOLICITAVEL_WEB", insertable = false, updatable = false)
    public Boolean getSolicitavelWeb() {
        return solicitavelWeb;
    }
    
    public void setSolicitavelWeb(Boolean solicitavelWeb) {
        this.solicitavelWeb = solicitavelWeb;
    }
    
    @Type(type="sim_nao")
    @Column(name = "PAGAMENTO_PRE_EXECUCAO", insertable = false, updatable = false)
    public Boolean getPagamentoPreExecucao() {
        return pagamentoPreExecucao;
    }
    
    public void setPagamentoPreExecucao(Boolean pagamentoPreExecucao) {
        this.pagamentoPreExecucao = pagamentoPreExecucao;
    }
    
    /**
     * Plain String with no type conversion; this mapping does not restrict which values the view
     * may return.
     */
    @Column(name = "TIPO_SERVICO", insertable = false, updatable = false)
    public String getTipoServico() {
        return tipoServico;
    }
    
    public void setTipoServico(String tipoServico) {
        this.tipoServico = tipoServico;
    }
    
    @Type(type="sim_nao")
    @Column(name = "EXIGE_AUTORIZACAO", insertable = false, updatable = false)
    public Boolean getExigeAutorizacao() {
        return exigeAutorizacao;
    }
    
    public void setExigeAutorizacao(Boolean exigeAutorizacao) {
        this.exigeAutorizacao = exigeAutorizacao;
    }    
    
    /**
     * Loaded as a Long whole number; the mapping gives it no unit.
     */
    @Column(name = "PRAZO_ENTREGA", insertable = false, updatable = false)
    public Long getPrazoEntrega() {
        return prazoEntrega;
    }
    
    public void setPrazoEntrega(Long prazoEntrega) {
        this.prazoEntrega = prazoEntrega;
    }
    
    @Type(type="sim_nao")
    @Column(name = "ALUNO_SOLIC", insertable = false, updatable = false)
    public Boolean getAlunoSolicita() {
        return alunoSolicita;
    }
    
    public void setAlunoSolicita(Boolean alunoSolicita) {
        this.alunoSolicita = alunoSolicita;
    }
    
    @Type(type="sim_nao")
    @Column(name = "DOCENTE_SOLIC", insertable = false, updatable = false)
    public Boolean getDocenteSolicita() {
        return docenteSolicita;
    }
    
    public void setDocenteSolicita(Boolean docenteSolicita) {
        this.docenteSolicita = docenteSolicita;
    }
    
    /**
     * Last flag of the view. Like the others it is null when the column is null, so callers should
     * compare it with Boolean.TRUE instead of unboxing it directly.
     */
    @Type(type="sim_nao")
    @Column(name = "OBS_VISIVEL", insertable = false, updatable = false)
    public Boolean getObservacaoVisivel() {
        return observacaoVisivel;
    }
    
    public void setObservacaoVisivel(Boolean observacaoVisivel) {
        this.observacaoVisivel = observacaoVisivel;
    }
}
