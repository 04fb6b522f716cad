/*
 * Maps one row of LY_CARTEIRINHA as a JPA entity whose identity is the embedded CarteirinhaId,
 * made of person, copy number and student. The ALUNO and PESSOA columns appear twice. They are
 * written only through the id, and are read again through lazy many-to-one joins to Aluno and
 * Pessoa that are marked non-insertable and non-updatable, so the caller must keep the id and the
 * two associations consistent. The annotations sit on the getters, so the provider uses property
 * access and reads and writes through these accessors. Gratuidade and Merenda rows point back
 * through their own carteirinha property, which owns those relations.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CARTEIRINHA")
public class Carteirinha implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Composite key whose PESSOA and ALUNO values are the ones stored, because the matching join
     * columns below are read-only.
     */
    private CarteirinhaId id;
    private Aluno aluno;
    private Pessoa pessoa;
    private String codBarrasCarteirinha;
    private String sitCarteirinha;
    private String matriculaCatraca;
    private Date dtSolicitacao;
    private String usuario;
    private String motivo;
    private Date dataAltSituacao;
    private Date dtImpressao;
    private Date stampAtualizacao;
    /**
     * Both sets start empty so a new card can be walked without null checks. The full constructor
     * replaces them with whatever sets it is given, including null.
     */
    private Set<Gratuidade> gratuidades = new HashSet<>(0);
    private Set<Merenda> merendas = new HashSet<>(0);

    /**
     * No-argument constructor used by the persistence provider when it builds instances from rows.
     */
    public Carteirinha() {
    }

    /**
     * Sets the id, both associations and every column declared nullable = false: SIT_CARTEIRINHA,
     * DT_SOLICITACAO and USUARIO. The optional columns stay null and both sets stay empty.
     */
    public Carteirinha(CarteirinhaId id, Aluno aluno, Pessoa pessoa,
                       String sitCarteirinha, Date dtSolicitacao, String usuario) {
        this.id = id;
        this.aluno = aluno;
        this.pessoa = pessoa;
        this.sitCarteirinha = sitCarteirinha;
        this.dtSolicitacao = dtSolicitacao;
        this.usuario = usuario;
    }

    public Carteirinha(CarteirinhaId id, Aluno aluno, Pessoa pessoa,
                       String codBarrasCarteirinha, String sitCarteirinha, String matriculaCatraca,
                       Date dtSolicitacao, String usuario, String motivo, Date dataAltSituacao,
                       Date dtImpressao, Date stampAtualizacao,
                       Set<Gratuidade> gratuidades, Set<Merenda> merendas) {
        this.id = id;
        this.aluno = aluno;
        this.pessoa = pessoa;
        this.codBarrasCarteirinha = codBarrasCarteirinha;
        this.sitCarteirinha = sitCarteirinha;
        this.matriculaCatraca = matriculaCatraca;
        this.dtSolicitacao = dtSolicitacao;
        this.usuario = usuario;
        this.motivo = motivo;
        this.dataAltSituacao = dataAltSituacao;
        this.dtImpressao = dtImpressao;
        this.stampAtualizacao = stampAtualizacao;
        this.gratuidades = gratuidades;
        this.merendas = merendas;
    }

    @EmbeddedId
    @AttributeOverrides({@AttributeOverride(name = "pessoa",
                column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
                         @AttributeOverride(name = "viaCarteirinha",
                column = @Column(name = "VIA_CARTEIRINHA", nullable = false, precision = 3, scale = 0)),
                         @AttributeOverride(name = "aluno",
                column = @Column(name = "ALUNO", nullable = false, length = 20))})

    public CarteirinhaId getId() {
        return this.id;
    }

    public void setId(CarteirinhaId id) {
        this.id = id;
    }

    /**
     * A read-only view of ALUNO. Changing this association alone does not change the stored
     * student, which comes from id.aluno. With LAZY fetch the provider may return a proxy that
     * needs an open persistence context to load.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Same pattern for PESSOA. The stored value comes from id.pessoa, so setPessoa with a
     * different person leaves the row unchanged unless the id changes too.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "COD_BARRAS_CARTEIRINHA", length = 30)
    public String getCodBarrasCarteirinha() {
        return this.codBarrasCarteirinha;
    }

    public void setCodBarrasCarteirinha(String codBarrasCarteirinha) {
        this.codBarrasCarteirinha = codBarrasCarteirinha;
    }

    /**
     * A required column, which is why the short constructor takes it.
     */
    @Column(name = "SIT_CARTEIRINHA", nullable = false, length = 40)
    public String getSitCarteirinha() {
        return this.sitCarteirinha;
    }

    public void setSitCarteirinha(String sitCarteirinha) {
        this.sitCarteirinha = sitCarteirinha;
    }

    @Column(name = "MATRICULA_CATRACA", length = 20)
    public String getMatriculaCatraca() {
        return this.matriculaCatraca;
    }

    public void setMatriculaCatraca(String matriculaCatraca) {
        this.matriculaCatraca = matriculaCatraca;
    }

    /**
     * TIMESTAMP keeps both date and time. Length 23 is the declared column width.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_SOLICITACAO", nullable = false, length = 23)
    public Date getDtSolicitacao() {
        return this.dtSolicitacao;
    }

    public void setDtSolicitacao(Date dtSolicitacao) {
        this.dtSolicitacao = dtSolicitacao;
    }

    @Column(name = "USUARIO", nullable = false, length = 20)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name = "MOTIVO", length = 100)
    public String getMotivo() {
        return this.motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_ALT_SITUACAO", length = 23)
    public Date getDataAltSituacao() {
        return this.dataAltSituacao;
    }

    public void setDataAltSituacao(Date dataAltSituacao) {
        this.dataAltSituacao = dataAltSituacao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_IMPRESSAO", length = 23)
    public Date getDtImpressao() {
        return this.dtImpressao;
    }

    public void setDtImpressao(Date dtImpressao) {
        this.dtImpressao = dtImpressao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }

    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

    /**
     * This is the inverse side. mappedBy puts the foreign key on Gratuidade, so adding to this set
     * without setting the Gratuidade's carteirinha persists nothing.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "carteirinha")
    public Set<Gratuidade> getGratuidades() {
        return this.gratuidades;
    }

    public void setGratuidades(Set<Gratuidade> gratuidades) {
        this.gratuidades = gratuidades;
    }

    /**
     * Inverse side as well. The link is stored only through Merenda's carteirinha property.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "carteirinha")
    public Set<Merenda> getMerendas() {
        return this.merendas;
    }

    public void setMerendas(Set<Merenda> merendas) {
        this.merendas = merendas;
    }
}
