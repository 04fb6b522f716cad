/*
 * Maps one row of LY_DEPENDENCIA, keyed by a DependenciaId, to its type, its building floor
 * (UnidadeFisicaEdificacao) and the scheduling, class and exam records that point back at it. The
 * key's faculdade value and the floor association share the FACULDADE column. The floor
 * association reads EDIFICACAO and PAVIMENTO but never writes them. Instead getCodigoEdificacao
 * and getCodigoPavimento derive those two values from whatever UnidadeFisicaEdificacao is set, and
 * the persistence provider writes them. So on insert or update the floor's codes reach the row
 * through these derived getters, while FACULDADE comes from the key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "LY_DEPENDENCIA")
public class Dependencia implements Serializable {

    private static final long serialVersionUID = 1L;
    private DependenciaId id;
    private TipoDependencia tipoDependencia;
    private UnidadeFisicaEdificacao unidadeFisicaEdificacao;
    private char ehAtiva;
    private Short quantidadeMaximaAlunos;
    private String descricao;
    private String obs;
    private BigDecimal area;
    /**
     * Each collection starts as an empty HashSet, so an object built by the no-arg or
     * four-argument constructor has non-null sets. The sixteen-argument constructor overwrites
     * them with the references it is given, null included.
     */
    private Set<AgendaMonitoria> agendaMonitorias = new HashSet<AgendaMonitoria>(0);
    private Set<Defesa> dadosDefesas = new HashSet<Defesa>(0);
    private Set<GradeSerie> gradeSeries = new HashSet<GradeSerie>(0);
    private Set<Turma> turmas = new HashSet<Turma>(0);
    private Set<HorarioAula> horarioAulas = new HashSet<HorarioAula>(0);
    private Set<Qualificacao> qualificacaos = new HashSet<Qualificacao>(0);
    private Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos = new HashSet<AgendamentoProvaCandidato>(0);
    private Set<Agenda> agendas = new HashSet<Agenda>(0);

    public Dependencia() {
    }

    /**
     * Takes just the values whose columns are declared not-null: key, type, floor and ATIVA; the
     * optional columns stay null.
     */
    public Dependencia(DependenciaId id, TipoDependencia tipoDependencia, UnidadeFisicaEdificacao unidadeFisicaEdificacao, char ativa) {
        this.id = id;
        this.tipoDependencia = tipoDependencia;
        this.unidadeFisicaEdificacao = unidadeFisicaEdificacao;
        this.ehAtiva = ativa;
    }

    public Dependencia(
            DependenciaId id,
            TipoDependencia tipoDependencia,
            UnidadeFisicaEdificacao unidadeFisicaEdificacao,
            char ativa,
            Short numAlunos,
            String descricao,
            String obs,
            BigDecimal area,
            Set<AgendaMonitoria> agendaMonitorias,
            Set<Defesa> dadosDefesas,
            Set<GradeSerie> gradeSeries,
            Set<Turma> turmas,
            Set<HorarioAula> horarioAulas,
            Set<Qualificacao> qualificacaos,
            Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos,
            Set<Agenda> agendas) {
        this.id = id;
        this.tipoDependencia = tipoDependencia;
        this.unidadeFisicaEdificacao = unidadeFisicaEdificacao;
        this.ehAtiva = ativa;
        this.quantidadeMaximaAlunos = numAlunos;
        this.descricao = descricao;
        this.obs = obs;
        this.area = area;
        this.agendaMonitorias = agendaMonitorias;
        this.dadosDefesas = dadosDefesas;
        this.gradeSeries = gradeSeries;
        this.turmas = turmas;
        this.horarioAulas = horarioAulas;
        this.qualificacaos = qualificacaos;
        this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
        this.agendas = agendas;
    }

    /**
     * FACULDADE and DEPENDENCIA form the key. Because FACULDADE also feeds the floor join, the id
     * must be set before saving, or the row has no faculdade at all.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
        @AttributeOverride(name = "dependencia", column = @Column(name = "DEPENDENCIA", nullable = false, length = 20))})
    public DependenciaId getId() {
        return this.id;
    }

    public void setId(DependenciaId id) {
        this.id = id;
    }

    /**
     * TIPO_DEPEND is required. The type is a lazy proxy until first accessed, which needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_DEPEND", nullable = false)
    public TipoDependencia getTipoDependencia() {
        return this.tipoDependencia;
    }

    public void setTipoDependencia(TipoDependencia tipoDependencia) {
        this.tipoDependencia = tipoDependencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        // FACULDADE is also a key column, so these join columns are read-only. Assigning a
        // different UnidadeFisicaEdificacao changes only EDIFICACAO and PAVIMENTO, which
        // getCodigoEdificacao and getCodigoPavimento below write. The key's faculdade value is what
        // reaches FACULDADE.
        @JoinColumn(name = "FACULDADE", referencedColumnName = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "EDIFICACAO", referencedColumnName = "EDIFICACAO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PAVIMENTO", referencedColumnName = "PAVIMENTO", nullable = false, insertable = false, updatable = false)})
    public UnidadeFisicaEdificacao getUnidadeFisicaEdificacao() {
        return this.unidadeFisicaEdificacao;
    }

    public void setUnidadeFisicaEdificacao(UnidadeFisicaEdificacao unidadeFisicaEdificacao) {
        this.unidadeFisicaEdificacao = unidadeFisicaEdificacao;
    }

    // EDIFICACAO and PAVIMENTO are written here, from the UnidadeFisicaEdificacao set above,
    // because a join may not mix writable and read-only columns.
    @Column(name = "EDIFICACAO", length = 20)
    public String getCodigoEdificacao() {
        // The value is derived, not stored in a field. For example, a floor whose id holds
        // edificacao "B1" yields "B1" here and in the EDIFICACAO column. With no floor set this
        // returns null, and that null is what gets written.
        return this.unidadeFisicaEdificacao == null ? null : this.unidadeFisicaEdificacao.getId().getEdificacao();
    }

    /**
     * The column value read on load is discarded, so getCodigoEdificacao keeps following the
     * association.
     */
    public void setCodigoEdificacao(String codigoEdificacao) {
    }

    @Column(name = "PAVIMENTO", length = 20)
    public String getCodigoPavimento() {
        return this.unidadeFisicaEdificacao == null ? null : this.unidadeFisicaEdificacao.getId().getPavimento();
    }

    /**
     * Same as setCodigoEdificacao: the loaded PAVIMENTO value is dropped in favour of the floor's
     * id.
     */
    public void setCodigoPavimento(String codigoPavimento) {
    }

    @Column(name = "ATIVA", nullable = false, length = 1)
    public char getAtiva() {
        return this.ehAtiva;
    }

    public void setAtiva(char ativa) {
        this.ehAtiva = ativa;
    }

    /**
     * Declared with precision 3 and scale 0, so the database column holds at most three digits.
     * The Short wrapper lets the column be null.
     */
    @Column(name = "NUM_ALUNOS", precision = 3, scale = 0)
    public Short getNumAlunos() {
        return this.quantidadeMaximaAlunos;
    }

    public void setNumAlunos(Short numAlunos) {
        this.quantidadeMaximaAlunos = numAlunos;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * OBS is sized for up to 2000 characters; DESCRICAO uses the provider's default length.
     */
    @Column(name = "OBS", length = 2000)
    public String getObs() {
        return this.obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    @Column(name = "AREA", precision = 10)
    public BigDecimal getArea() {
        return this.area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    /**
     * This and the seven sets below are inverse sides, owned by a property named dependencia on
     * each child entity. Adding to or removing from a set here does not by itself write any
     * foreign key. The child's dependencia must be set. Each set loads lazily on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<AgendaMonitoria> getAgendaMonitorias() {
        return this.agendaMonitorias;
    }

    public void setAgendaMonitorias(Set<AgendaMonitoria> agendaMonitorias) {
        this.agendaMonitorias = agendaMonitorias;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<Defesa> getDadosDefesas() {
        return this.dadosDefesas;
    }

    public void setDadosDefesas(Set<Defesa> dadosDefesas) {
        this.dadosDefesas = dadosDefesas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<GradeSerie> getGradeSeries() {
        return this.gradeSeries;
    }

    public void setGradeSeries(Set<GradeSerie> gradeSeries) {
        this.gradeSeries = gradeSeries;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<Turma> getTurmas() {
        return this.turmas;
    }

    public void setTurmas(Set<Turma> turmas) {
        this.turmas = turmas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<HorarioAula> getHorarioAulas() {
        return this.horarioAulas;
    }

    public void setHorarioAulas(Set<HorarioAula> horarioAulas) {
        this.horarioAulas = horarioAulas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<Qualificacao> getQualificacaos() {
        return this.qualificacaos;
    }

    public void setQualificacaos(Set<Qualificacao> qualificacaos) {
        this.qualificacaos = qualificacaos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<AgendamentoProvaCandidato> getAgendamentoProvaCandidatos() {
        return this.agendamentoProvaCandidatos;
    }

    public void setAgendamentoProvaCandidatos(Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos) {
        this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dependencia")
    public Set<Agenda> getAgendas() {
        return this.agendas;
    }

    public void setAgendas(Set<Agenda> agendas) {
        this.agendas = agendas;
    }
}
