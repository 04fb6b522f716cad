/*
 * Composite key for OfertaCursoTmp, covering all eleven columns of LY_OFERTA_CURSO_TMP. equals and
 * hashCode compare the same eleven properties, and both read them through the getters. The
 * persistence context relies on these two methods to match loaded rows to instances. Instances are
 * mutable, so changing a property after a key is placed in a hash-based collection changes its
 * hash and can make it unfindable there.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
  public class OfertaCursoTmpId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long ofertaDeCurso;
    private String grupoOferta;
    private String curso;
    private String turno;
    private String curriculo;
    /**
     * short covers the four-digit ANO, and byte covers the two-digit PERIODO, whose largest value
     * of 99 is below the byte limit of 127.
     */
    private short ano;
    private byte periodo;
    private java.util.Date dtini;
    private java.util.Date dtfim;
    private String descricao;
    private String concurso;

    /**
     * No-argument form used by the persistence provider; primitives start at 0 and references at
     * null until the setters fill them.
     */
    public OfertaCursoTmpId() {
    }

    /**
     * Sets only the non-null columns, so dtfim, descricao and concurso stay null, and equals
     * treats a null as matching another null.
     */
    public OfertaCursoTmpId(long ofertaDeCurso, String grupoOferta, String curso, String turno, String curriculo, short ano, byte periodo, Date dtini) {
      this.ofertaDeCurso = ofertaDeCurso;
      this.grupoOferta = grupoOferta;
      this.curso = curso;
      this.turno = turno;
      this.curriculo = curriculo;
      this.ano = ano;
      this.periodo = periodo;
      this.dtini = dtini;
    }

    public OfertaCursoTmpId(long ofertaDeCurso, String grupoOferta, String curso, String turno, String curriculo, short ano, byte periodo, Date dtini, Date dtfim, String descricao, String concurso) {
      this.ofertaDeCurso = ofertaDeCurso;
      this.grupoOferta = grupoOferta;
      this.curso = curso;
      this.turno = turno;
      this.curriculo = curriculo;
      this.ano = ano;
      this.periodo = periodo;
      this.dtini = dtini;
      this.dtfim = dtfim;
      this.descricao = descricao;
      this.concurso = concurso;
    }

    @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
    public long getOfertaDeCurso() {
      return this.ofertaDeCurso;
    }

    public void setOfertaDeCurso(long ofertaDeCurso) {
      this.ofertaDeCurso = ofertaDeCurso;
    }

    @Column(name = "GRUPO_OFERTA", nullable = false, length = 20)
    public String getGrupoOferta() {
      return this.grupoOferta;
    }

    public void setGrupoOferta(String grupoOferta) {
      this.grupoOferta = grupoOferta;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
      return this.curso;
    }

    public void setCurso(String curso) {
      this.curso = curso;
    }

    @Column(name = "TURNO", nullable = false, length = 20)
    public String getTurno() {
      return this.turno;
    }

    public void setTurno(String turno) {
      this.turno = turno;
    }

    @Column(name = "CURRICULO", nullable = false, length = 20)
    public String getCurriculo() {
      return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
      this.curriculo = curriculo;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
      return this.ano;
    }

    public void setAno(short ano) {
      this.ano = ano;
    }

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public byte getPeriodo() {
      return this.periodo;
    }

    public void setPeriodo(byte periodo) {
      this.periodo = periodo;
    }

    @Column(name = "DTINI", nullable = false, length = 23)
    public java.util.Date getDtini() {
      return this.dtini;
    }

    public void setDtini(Date dtini) {
      this.dtini = dtini;
    }

    @Column(name = "DTFIM", length = 23)
    public java.util.Date getDtfim() {
      return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
      this.dtfim = dtfim;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
      return this.descricao;
    }

    public void setDescricao(String descricao) {
      this.descricao = descricao;
    }

    @Column(name = "CONCURSO", length = 20)
    public String getConcurso() {
      return this.concurso;
    }

    public void setConcurso(String concurso) {
      this.concurso = concurso;
    }

    @Override
    public boolean equals(Object other) {
      // Fast path for the same instance.
      if ((this == other)) {
        return true;
      }
      if ((other == null)) {
        return false;
      }
      if (!(other instanceof OfertaCursoTmpId)) {
        return false;
      }
      OfertaCursoTmpId castOther = (OfertaCursoTmpId) other;

      // Each object property counts as equal when both sides hold the same reference, which covers
      // both being null, or when both are non-null and equals agrees; one null and one non-null
      // gives false. For example, two keys with identical values and concurso null on both are
      // equal, but null against "" is not. Dates compare by their millisecond time.
      return (this.getOfertaDeCurso() == castOther.getOfertaDeCurso())
              && ((this.getGrupoOferta() == castOther.getGrupoOferta()) || (this.getGrupoOferta() != null && castOther.getGrupoOferta() != null && this.getGrupoOferta().equals(castOther.getGrupoOferta())))
              && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
              && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
              && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
              && (this.getAno() == castOther.getAno())
              && (this.getPeriodo() == castOther.getPeriodo())
              && ((this.getDtini() == castOther.getDtini()) || (this.getDtini() != null && castOther.getDtini() != null && this.getDtini().equals(castOther.getDtini())))
              && ((this.getDtfim() == castOther.getDtfim()) || (this.getDtfim() != null && castOther.getDtfim() != null && this.getDtfim().equals(castOther.getDtfim())))
              && ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null && castOther.getDescricao() != null && this.getDescricao().equals(castOther.getDescricao())))
              && ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())));
    }

    @Override
    public int hashCode() {
      // The 17/37 accumulation covers the same eleven properties that equals uses, and a null adds
      // 0, so equal keys get equal hashes. Example: ofertaDeCurso 5 gives 37*17+5 = 634 after the
      // first step, and each later step multiplies by 37, with int overflow wrapping around.
      int result = 17;

      // The cast keeps only the low 32 bits, so 4294967301 and 5 add the same value; equals still
      // tells them apart.
      result = 37 * result + (int) this.getOfertaDeCurso();
      result = 37 * result + (getGrupoOferta() == null ? 0 : this.getGrupoOferta().hashCode());
      result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
      result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
      result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
      // ano and periodo widen to int, so an ano of 2024 adds 2024 directly.
      result = 37 * result + this.getAno();
      result = 37 * result + (int) this.getPeriodo();
      result = 37 * result + (getDtini() == null ? 0 : this.getDtini().hashCode());
      result = 37 * result + (getDtfim() == null ? 0 : this.getDtfim().hashCode());
      result = 37 * result + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
      result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
      return result;
    }

  }
