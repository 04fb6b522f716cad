/*
 * Maps one row of LY_AGENDA as a JPA entity: an entry with a date, start and end times, required
 * flags, and links to teachers, turno, lists, turma and other lookups. Hibernate reads and writes
 * it through the getters and setters, because the mapping annotations sit on the getters, so each
 * getter name fixes a property name used in queries and in mappedBy. Several associations share
 * the columns DISCIPLINA, TURMA, ANO, SEMESTRE and FACULDADE. Only one mapping writes each shared
 * column and the others only read it. A row can point to another row through REPOSICAO, and
 * getAgendas lists the rows that point back to this one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_AGENDA")
public class Agenda implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long agenda;
    private Dependencia dependencia;
    private Docente docenteByNumFunc;
    private TipoTutoria tipoTutoria;
    private Docente docenteByNumFuncSubst;
    private TipoDocente tipoDocente;
    private ListaFrequencia listaFrequencia;
    private Turno turno;
    /**
     * Holds the row referenced by REPOSICAO. It is exposed as property agenda_1, not reposicao,
     * because its accessors are getAgenda_1 and setAgenda_1.
     */
    private Agenda reposicao;
    private Turma turma;
    private UnidadeFisica unidadeFisica;
    private MotivosSubstituicao motivosSubstituicao;
    private Subdisciplina subdisciplina;
    private TipoAtividade tipoAtividade;
    private Byte diaSemana;
    private Short aula;
    private Date data;
    private Date horaInicio;
    private Date horaFim;
    private String descricao;
    private Boolean geraLista;
    private Boolean cancelada;
    private Boolean eventoCump;
    private String ocorrencia;
    private String motivo;
    private Boolean confirmada;
    private Short minutos;
    /**
     * The three collections start as empty sets, so a new instance returns empty sets, not null,
     * from its getters. The full constructor replaces them with whatever sets it receives.
     */
    private Set<Agenda> agendas = new HashSet<Agenda>(0);
    private Set<AgendaAluno> agendaAlunos = new HashSet<AgendaAluno>(0);
    private Set<DiarioEletronico> diarioEletronicos = new HashSet<DiarioEletronico>(0);

    /**
     * No-argument constructor that JPA uses to instantiate rows it loads.
     */
    public Agenda() {
    }

    /**
     * Sets exactly the values whose columns are declared nullable = false (AGENDA, DATA,
     * HORA_INICIO, HORA_FIM, GERA_LISTA, CANCELADA, EVENTO_CUMP). Every association and optional
     * column stays null.
     */
    public Agenda(Long agenda, Date data, Date horaInicio, Date horaFim,
	    Boolean geraLista, Boolean cancelada, Boolean eventoCump) {
	this.agenda = agenda;
	this.data = data;
	this.horaInicio = horaInicio;
	this.horaFim = horaFim;
	this.geraLista = geraLista;
	this.cancelada = cancelada;
	this.eventoCump = eventoCump;
    }

    /**
     * Sets every field, including the three collections, which are stored as given. A null set
     * passed here replaces the empty default, so the matching getter then returns null.
     */
    public Agenda(Long agenda, Dependencia dependencia,
	    Docente docenteByNumFunc, TipoTutoria tipoTutoria,
	    Docente docenteByNumFuncSubst, TipoDocente tipoDocente,
	    ListaFrequencia listaFrequencia, Turno turno, Agenda reposicao,
	    Turma turma, UnidadeFisica unidadeFisica,
	    MotivosSubstituicao motivosSubstituicao, Subdisciplina subdisciplina,
	    TipoAtividade tipoAtividade, Byte diaSemana, Short aula, Date data,
	    Date horaInicio, Date horaFim, String descricao, Boolean geraLista,
	    Boolean cancelada, Boolean eventoCump, String ocorrencia,
	    String motivo, Boolean confirmada, Short minutos,
	    Set<Agenda> agendas, Set<AgendaAluno> agendaAlunos,
	    Set<DiarioEletronico> diarioEletronicos) {
	this.agenda = agenda;
	this.dependencia = dependencia;
	this.docenteByNumFunc = docenteByNumFunc;
	this.tipoTutoria = tipoTutoria;
	this.docenteByNumFuncSubst = docenteByNumFuncSubst;
	this.tipoDocente = tipoDocente;
	this.listaFrequencia = listaFrequencia;
	this.turno = turno;
	this.reposicao = reposicao;
	this.turma = turma;
	this.unidadeFisica = unidadeFisica;
	this.motivosSubstituicao = motivosSubstituicao;
	this.subdisciplina = subdisciplina;
	this.tipoAtividade = tipoAtividade;
	this.diaSemana = diaSemana;
	this.aula = aula;
	this.data = data;
	this.horaInicio = horaInicio;
	this.horaFim = horaFim;
	this.descricao = descricao;
	this.geraLista = geraLista;
	this.cancelada = cancelada;
	this.eventoCump = eventoCump;
	this.ocorrencia = ocorrencia;
	this.motivo = motivo;
	this.confirmada = confirmada;
	this.minutos = minutos;
	this.agendas = agendas;
	this.agendaAlunos = agendaAlunos;
	this.diarioEletronicos = diarioEletronicos;
    }

    @Id
    @Column(name = "AGENDA", unique = true, nullable = false, precision = 15, scale = 0)
    public Long getAgenda() {
	return this.agenda;
    }

    public void setAgenda(Long agenda) {
	this.agenda = agenda;
    }

    /**
     * Writes both FACULDADE and DEPENDENCIA. getUnidadeFisica maps FACULDADE read-only, so the
     * FACULDADE value saved with the row comes from the Dependencia set here, not from
     * setUnidadeFisica.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
	    @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE"),
	    @JoinColumn(name = "DEPENDENCIA", referencedColumnName = "DEPENDENCIA") })
    public Dependencia getDependencia() {
	return this.dependencia;
    }

    public void setDependencia(Dependencia dependencia) {
	this.dependencia = dependencia;
    }

    /**
     * The two Docente links use separate columns: NUM_FUNC here and NUM_FUNC_SUBST below. Like
     * every association here they load lazily, so reading them after the Hibernate session has
     * closed throws on the uninitialized proxy.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC")
    public Docente getDocenteByNumFunc() {
	return this.docenteByNumFunc;
    }

    public void setDocenteByNumFunc(Docente docenteByNumFunc) {
	this.docenteByNumFunc = docenteByNumFunc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_TUTORIA")
    public TipoTutoria getTipoTutoria() {
	return this.tipoTutoria;
    }

    public void setTipoTutoria(TipoTutoria tipoTutoria) {
	this.tipoTutoria = tipoTutoria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC_SUBST")
    public Docente getDocenteByNumFuncSubst() {
	return this.docenteByNumFuncSubst;
    }

    public void setDocenteByNumFuncSubst(Docente docenteByNumFuncSubst) {
	this.docenteByNumFuncSubst = docenteByNumFuncSubst;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_DOCENTE")
    public TipoDocente getTipoDocente() {
	return this.tipoDocente;
    }

    public void setTipoDocente(TipoDocente tipoDocente) {
	this.tipoDocente = tipoDocente;
    }

    /**
     * The only writable mapping of DISCIPLINA, TURMA, ANO and SEMESTRE. getTurma and
     * getSubdisciplina read the same columns with insertable and updatable false, so those values
     * are saved from the ListaFrequencia set here, and a null ListaFrequencia inserts all five
     * columns as null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
	    @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA"),
	    @JoinColumn(name = "TURMA", referencedColumnName = "TURMA"),
	    @JoinColumn(name = "ANO", referencedColumnName = "ANO"),
	    @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE"),
	    @JoinColumn(name = "LISTA", referencedColumnName = "LISTA") })
    public ListaFrequencia getListaFrequencia() {
	return this.listaFrequencia;
    }

    public void setListaFrequencia(ListaFrequencia listaFrequencia) {
	this.listaFrequencia = listaFrequencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TURNO")
    public Turno getTurno() {
	return this.turno;
    }

    public void setTurno(Turno turno) {
	this.turno = turno;
    }

    /**
     * Self-reference through REPOSICAO. The property name agenda_1 comes from these accessor
     * names, and getAgendas names it in mappedBy, so renaming these methods breaks that collection
     * mapping.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REPOSICAO")
    public Agenda getAgenda_1() {
	return this.reposicao;
    }

    public void setAgenda_1(Agenda reposicao) {
	this.reposicao = reposicao;
    }

    /**
     * Read-only view over four columns written by getListaFrequencia. setTurma changes only the
     * object in memory, and the row keeps the values taken from the ListaFrequencia.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
	    @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", insertable = false, updatable = false),
	    @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", insertable = false, updatable = false),
	    @JoinColumn(name = "ANO", referencedColumnName = "ANO", insertable = false, updatable = false),
	    @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", insertable = false, updatable = false) })
    public Turma getTurma() {
	return this.turma;
    }

    public void setTurma(Turma turma) {
	this.turma = turma;
    }

    /**
     * FACULDADE is written by getDependencia; this mapping only reads it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FACULDADE", insertable = false, updatable = false)
    public UnidadeFisica getUnidadeFisica() {
	return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
	this.unidadeFisica = unidadeFisica;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "MOTIVO_SUBST")
    public MotivosSubstituicao getMotivosSubstituicao() {
	return this.motivosSubstituicao;
    }

    public void setMotivosSubstituicao(MotivosSubstituicao motivosSubstituicao) {
	this.motivosSubstituicao = motivosSubstituicao;
    }

    /**
     * Both columns are read-only here. DISCIPLINA is written through getListaFrequencia, and no
     * mapping in this class writes SUBDISCIPLINA, so a value set through setSubdisciplina is not
     * written to the row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
	    @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", insertable = false, updatable = false),
	    @JoinColumn(name = "SUBDISCIPLINA", referencedColumnName = "SUBDISCIPLINA", insertable = false, updatable = false) })
    public Subdisciplina getSubdisciplina() {
	return this.subdisciplina;
    }

    public void setSubdisciplina(Subdisciplina subdisciplina) {
	this.subdisciplina = subdisciplina;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_ATIVIDADE")
    public TipoAtividade getTipoAtividade() {
	return this.tipoAtividade;
    }

    public void setTipoAtividade(TipoAtividade tipoAtividade) {
	this.tipoAtividade = tipoAtividade;
    }

    /**
     * Precision 1 declares a single-digit column, narrower than the -128 to 127 range a Byte can
     * hold.
     */
    @Column(name = "DIA_SEMANA", precision = 1, scale = 0)
    public Byte getDiaSemana() {
	return this.diaSemana;
    }

    public void setDiaSemana(Byte diaSemana) {
	this.diaSemana = diaSemana;
    }

    @Column(name = "AULA", precision = 3, scale = 0)
    public Short getAula() {
	return this.aula;
    }

    public void setAula(Short aula) {
	this.aula = aula;
    }

    /**
     * DATA, HORA_INICIO and HORA_FIM are all required TIMESTAMP columns, so the start and end
     * values carry a date part as well as a time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", nullable = false, length = 23)
    public Date getData() {
	return this.data;
    }

    public void setData(Date data) {
	this.data = data;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "HORA_INICIO", nullable = false, length = 23)
    public Date getHoraInicio() {
	return this.horaInicio;
    }

    public void setHoraInicio(Date horaInicio) {
	this.horaInicio = horaInicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "HORA_FIM", nullable = false, length = 23)
    public Date getHoraFim() {
	return this.horaFim;
    }

    public void setHoraFim(Date horaFim) {
	this.horaFim = horaFim;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
	return this.descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    /**
     * GERA_LISTA, CANCELADA, EVENTO_CUMP and CONFIRMADA are one-character columns converted to and
     * from Boolean by the custom Hibernate type named sim_nao. The first three are required;
     * CONFIRMADA may be null.
     */
    @Column(name = "GERA_LISTA", nullable = false, length = 1)
    @org.hibernate.annotations.Type(type = "sim_nao")
    public Boolean getGeraLista() {
	return this.geraLista;
    }

    public void setGeraLista(Boolean geraLista) {
	this.geraLista = geraLista;
    }

    @Column(name = "CANCELADA", nullable = false, length = 1)
    @org.hibernate.annotations.Type(type = "sim_nao")
    public Boolean getCancelada() {
	return this.cancelada;
    }

    public void setCancelada(Boolean cancelada) {
	this.cancelada = cancelada;
    }

    @Column(name = "EVENTO_CUMP", nullable = false, length = 1)
    @org.hibernate.annotations.Type(type = "sim_nao")
    public Boolean getEventoCump() {
	return this.eventoCump;
    }

    public void setEventoCump(Boolean eventoCump) {
	this.eventoCump = eventoCump;
    }

    @Column(name = "OCORRENCIA", length = 40)
    public String getOcorrencia() {
	return this.ocorrencia;
    }

    public void setOcorrencia(String ocorrencia) {
	this.ocorrencia = ocorrencia;
    }

    @Column(name = "MOTIVO", length = 100)
    public String getMotivo() {
	return this.motivo;
    }

    public void setMotivo(String motivo) {
	this.motivo = motivo;
    }

    @Column(name = "CONFIRMADA", length = 1)
    @org.hibernate.annotations.Type(type = "sim_nao")
    public Boolean getConfirmada() {
	return this.confirmada;
    }

    public void setConfirmada(Boolean confirmada) {
	this.confirmada = confirmada;
    }

    /**
     * Precision 3 with scale 0 allows whole numbers up to 999.
     */
    @Column(name = "MINUTOS", precision = 3, scale = 0)
    public Short getMinutos() {
	return this.minutos;
    }

    public void setMinutos(Short minutos) {
	this.minutos = minutos;
    }

    /**
     * Inverse side of getAgenda_1: the rows whose REPOSICAO points at this one. Changing this set
     * alone writes nothing; the link is saved by calling setAgenda_1 on the other row.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "agenda_1")
    public Set<Agenda> getAgendas() {
	return this.agendas;
    }

    public void setAgendas(Set<Agenda> agendas) {
	this.agendas = agendas;
    }

    /**
     * Owned by the agenda property of AgendaAluno, whose AGENDA join column is read-only. The link
     * is therefore written through the AGENDA value in AgendaAlunoId, and adding to this set alone
     * saves nothing.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "agenda")
    public Set<AgendaAluno> getAgendaAlunos() {
	return this.agendaAlunos;
    }

    public void setAgendaAlunos(Set<AgendaAluno> agendaAlunos) {
	this.agendaAlunos = agendaAlunos;
    }

    /**
     * Owned by the agenda property of DiarioEletronico, so adding to this set does not by itself
     * write the link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "agenda")
    public Set<DiarioEletronico> getDiarioEletronicos() {
	return this.diarioEletronicos;
    }

    public void setDiarioEletronicos(Set<DiarioEletronico> diarioEletronicos) {
	this.diarioEletronicos = diarioEletronicos;
    }

}
