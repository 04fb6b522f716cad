/*
 * Entity mapped to table LY_FLUXO_DE_ANDAMENTO and keyed by the SERVICO and PASSO pair held in
 * FluxoDeAndamentoId. Each row links back to its ServicoSecretaria through SERVICO, and forward to
 * another row of the same table through SERVICO and PROX_PASSO. Both many-to-one links are
 * read-only, so the id alone decides what is written to SERVICO. The three sets are inverse sides
 * owned by a fluxoDeAndamento property on Andamento, on FluxoDeUsuarios and on this class, so they
 * reflect the database and changing them writes nothing.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FLUXO_DE_ANDAMENTO")
public class FluxoDeAndamento implements Serializable {

    private static final long serialVersionUID = 1L;
    private FluxoDeAndamentoId id;
    private ServicoSecretaria servicoSecretaria;
    private FluxoDeAndamento fluxoDeAndamento;
    private String setor;
    private String tipoAndamento;
    private String descricao;
    private Short prazo;
    private String tipoMensagem;
    private String mensagem;
    private Short numDias;
    private String anexo;
    /**
     * The sets start empty, so their getters return non-null on a new instance unless a setter or
     * the full constructor passes null.
     */
    private Set<Andamento> andamentos = new HashSet<Andamento>(0);
    private Set<FluxoDeUsuarios> fluxoDeUsuarioses = new HashSet<FluxoDeUsuarios>(0);
    private Set<FluxoDeAndamento> fluxoDeAndamentos = new HashSet<FluxoDeAndamento>(0);

    public FluxoDeAndamento() {
    }

    /**
     * Sets the id and the not-null SETOR column. The two associations are kept for navigation
     * only, since their join columns are not insertable.
     */
    public FluxoDeAndamento(FluxoDeAndamentoId id, ServicoSecretaria servicoSecretaria, FluxoDeAndamento fluxoDeAndamento, String setor) {
        this.id = id;
        this.servicoSecretaria = servicoSecretaria;
        this.fluxoDeAndamento = fluxoDeAndamento;
        this.setor = setor;
    }

    /**
     * Assigns the given sets directly rather than copying them, so caller and entity share the
     * same collection objects.
     */
    public FluxoDeAndamento(FluxoDeAndamentoId id, ServicoSecretaria servicoSecretaria, FluxoDeAndamento fluxoDeAndamento, String setor, String tipoAndamento, String descricao, Short prazo, String tipoMensagem, String mensagem, Short numDias, Set<Andamento> andamentos, Set<FluxoDeUsuarios> fluxoDeUsuarioses, Set<FluxoDeAndamento> fluxoDeAndamentos, String anexo) {
        this.id = id;
        this.servicoSecretaria = servicoSecretaria;
        this.fluxoDeAndamento = fluxoDeAndamento;
        this.setor = setor;
        this.tipoAndamento = tipoAndamento;
        this.descricao = descricao;
        this.prazo = prazo;
        this.tipoMensagem = tipoMensagem;
        this.mensagem = mensagem;
        this.numDias = numDias;
        this.andamentos = andamentos;
        this.fluxoDeUsuarioses = fluxoDeUsuarioses;
        this.fluxoDeAndamentos = fluxoDeAndamentos;
        this.anexo = anexo;
    }

    /**
     * The overrides name the same columns and sizes that FluxoDeAndamentoId declares itself, and
     * for this entity they take precedence over those annotations.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
            @AttributeOverride(name = "passo", column = @Column(name = "PASSO", nullable = false, precision = 3, scale = 0))})
    public FluxoDeAndamentoId getId() {
        return this.id;
    }

    public void setId(FluxoDeAndamentoId id) {
        this.id = id;
    }

    /**
     * SERVICO is also part of the id, so this join is insertable=false and updatable=false,
     * leaving the id as the only writer of the column. Setting servicoSecretaria changes
     * navigation only, so it must match the id's servico.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
    public ServicoSecretaria getServicoSecretaria() {
        return this.servicoSecretaria;
    }

    public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
        this.servicoSecretaria = servicoSecretaria;
    }

    /**
     * Self-reference to the step named by PROX_PASSO within the same SERVICO. Both join columns
     * are read-only here, so the field follows whatever PROX_PASSO holds and setting it writes
     * nothing. Example: a row with SERVICO 'X', PASSO 1 and PROX_PASSO 2 resolves to the row whose
     * key is ('X', 2).
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( value = {
            @JoinColumn(name = "SERVICO", referencedColumnName = "SERVICO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "PROX_PASSO", referencedColumnName = "PASSO", nullable = false, insertable = false, updatable = false)})
    public FluxoDeAndamento getFluxoDeAndamento() {
        return this.fluxoDeAndamento;
    }

    public void setFluxoDeAndamento(FluxoDeAndamento fluxoDeAndamento) {
        this.fluxoDeAndamento = fluxoDeAndamento;
    }

    @Column(name = "SETOR", nullable = false, length = 15)
    public String getSetor() {
        return this.setor;
    }

    public void setSetor(String setor) {
        this.setor = setor;
    }

    @Column(name = "TIPO_ANDAMENTO", length = 15)
    public String getTipoAndamento() {
        return this.tipoAndamento;
    }

    public void setTipoAndamento(String tipoAndamento) {
        this.tipoAndamento = tipoAndamento;
    }

    /**
     * No length is given here or on MENSAGEM, so the provider default applies to both columns.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "PRAZO", precision = 3, scale = 0)
    public Short getPrazo() {
        return this.prazo;
    }

    public void setPrazo(Short prazo) {
        this.prazo = prazo;
    }

    @Column(name = "TIPO_MENSAGEM", length = 15)
    public String getTipoMensagem() {
        return this.tipoMensagem;
    }

    public void setTipoMensagem(String tipoMensagem) {
        this.tipoMensagem = tipoMensagem;
    }

    @Column(name = "MENSAGEM")
    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @Column(name = "NUM_DIAS", precision = 3, scale = 0)
    public Short getNumDias() {
        return this.numDias;
    }

    public void setNumDias(Short numDias) {
        this.numDias = numDias;
    }

    /**
     * Inverse side whose owner is the fluxoDeAndamento property of Andamento, so adding to or
     * removing from this set is not persisted. LAZY defers loading until first access, which then
     * needs an open persistence context.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fluxoDeAndamento")
    public Set<Andamento> getAndamentos() {
        return this.andamentos;
    }

    public void setAndamentos(Set<Andamento> andamentos) {
        this.andamentos = andamentos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fluxoDeAndamento")
    public Set<FluxoDeUsuarios> getFluxoDeUsuarioses() {
        return this.fluxoDeUsuarioses;
    }

    public void setFluxoDeUsuarioses(Set<FluxoDeUsuarios> fluxoDeUsuarioses) {
        this.fluxoDeUsuarioses = fluxoDeUsuarioses;
    }

    /**
     * Holds the rows whose fluxoDeAndamento points here, that is the steps under the same SERVICO
     * whose PROX_PASSO equals this row's PASSO.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fluxoDeAndamento")
    public Set<FluxoDeAndamento> getFluxoDeAndamentos() {
        return this.fluxoDeAndamentos;
    }

    public void setFluxoDeAndamentos(Set<FluxoDeAndamento> fluxoDeAndamentos) {
        this.fluxoDeAndamentos = fluxoDeAndamentos;
    }

    /**
     * ANEXO holds a single character.
     */
    @Column(name = "ANEXO", length = 1)
    public String getAnexo() {
        return this.anexo;
    }

    public void setAnexo(String anexo) {
        this.anexo = anexo;
    }

}
