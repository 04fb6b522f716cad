/*
 * Maps LY_OFERTA_DISC_GRUPO, keyed by a caller-assigned CHAVE, and links a discipline, an academic
 * period, a curriculum, a class and an optional student group with a SERIE number. Some columns
 * are shared between associations, so the turma join reads back columns that other properties
 * write. The Turma assigned should therefore belong to the same discipline, year and period as
 * disciplina and periodoLetivo. Otherwise the stored columns and the Turma loaded later can
 * disagree.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
  @Table(name = "LY_OFERTA_DISC_GRUPO")
  public class OfertaDiscGrupo implements Serializable {

    private static final long serialVersionUID = 1L;
    private long chave;
    private Disciplina disciplina;
    private PeriodoLetivo periodoLetivo;
    private Curriculo curriculo;
    private Turma turma;
    private GrupoAluno grupoAluno;
    private short serie;

    public OfertaDiscGrupo() {
    }

    /**
     * Leaves grupoAluno null, which matches the optional GRUPO column.
     */
    public OfertaDiscGrupo(long chave, Disciplina disciplina, PeriodoLetivo periodoLetivo, Curriculo curriculo, Turma turma, short serie) {
      this.chave = chave;
      this.disciplina = disciplina;
      this.periodoLetivo = periodoLetivo;
      this.curriculo = curriculo;
      this.turma = turma;
      this.serie = serie;
    }

    public OfertaDiscGrupo(long chave, Disciplina disciplina, PeriodoLetivo periodoLetivo, Curriculo curriculo, Turma turma, GrupoAluno grupoAluno, short serie) {
      this.chave = chave;
      this.disciplina = disciplina;
      this.periodoLetivo = periodoLetivo;
      this.curriculo = curriculo;
      this.turma = turma;
      this.grupoAluno = grupoAluno;
      this.serie = serie;
    }

    @Id
    @Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getChave() {
      return this.chave;
    }

    public void setChave(long chave) {
      this.chave = chave;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA", nullable = false)
    public Disciplina getDisciplina() {
      return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
      this.disciplina = disciplina;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
            @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false)})
    public PeriodoLetivo getPeriodoLetivo() {
      return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
      this.periodoLetivo = periodoLetivo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
            @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
            @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false)})
    public Curriculo getCurriculo() {
      return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
      this.curriculo = curriculo;
    }

    /**
     * Read-only join. DISCIPLINA, ANO and PERIODO are written through disciplina and
     * periodoLetivo, so setting turma changes only TURMA, which getCodigoTurma below writes.
     * Turma's SEMESTRE is matched against this table's PERIODO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)})
    public Turma getTurma() {
      return this.turma;
    }

    public void setTurma(Turma turma) {
      this.turma = turma;
    }

    // TURMA is written here, from the Turma set above, because a join may not mix writable and
    // read-only columns.
    @Column(name = "TURMA", length = 20)
    public String getCodigoTurma() {
      // Example: a Turma whose id holds turma "T1" stores "T1" in TURMA; when turma is null, the
      // column is written as null.
      return this.turma == null ? null : this.turma.getId().getTurma();
    }

    /**
     * The argument is ignored because the value is always derived from turma on write; on load,
     * TURMA reaches this object only through the turma join.
     */
    public void setCodigoTurma(String codigoTurma) {
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO")
    public GrupoAluno getGrupoAluno() {
      return this.grupoAluno;
    }

    public void setGrupoAluno(GrupoAluno grupoAluno) {
      this.grupoAluno = grupoAluno;
    }

    /**
     * short fits the three-digit precision declared on SERIE.
     */
    @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
    public short getSerie() {
      return this.serie;
    }

    public void setSerie(short serie) {
      this.serie = serie;
    }

  }
