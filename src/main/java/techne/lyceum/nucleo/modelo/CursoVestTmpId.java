/*
 * Holds twenty column values as a serializable JPA embeddable, with a no-argument constructor, a
 * five-value constructor, an all-value constructor and one getter/setter pair per value. The
 * column mappings sit on the getters, and five of them (CONCURSO, CURSO_VEST, AREA, CURSO and
 * TURNO) are declared non-nullable. Both equals and hashCode cover all twenty values, not just the
 * five required ones, so two instances match only when every value agrees. Every setter is public,
 * so changing any value after an instance has gone into a hash-based collection changes its hash
 * code and can leave it unreachable there.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CursoVestTmpId implements Serializable
{

  private static final long serialVersionUID = 1L;
  /**
   * concurso through turno back the five columns declared nullable = false; every field after them
   * may stay null.
   */
  private String concurso;
  private String cursoVest;
  private String area;
  private String curso;
  private String turno;
  private String curriculo;
  private String descricao;
  /**
   * Mapped with precision 10 and scale 0, so the column holds whole numbers only.
   */
  private Long vagas;
  /**
   * Compared with BigDecimal.equals, which also compares scale, so 1.0 and 1.00 make two instances
   * unequal.
   */
  private BigDecimal minGrupo;
  private BigDecimal percAjusteVagas;
  private String tipoProcSeletivo;
  private String tipooferta;
  private Short ultimaChamada;
  private Short serie;
  private Short vagasRemanesc;
  private String unidadeFisica;
  /**
   * A Java Byte spans -128 to 127, while the column is declared with precision 2, which allows at
   * most two digits.
   */
  private Byte perIngresso;
  private Short anoIngresso;
  /**
   * Like the other BigDecimal fields, its scale takes part in equality and hashing.
   */
  private BigDecimal valorInscricao;
  private String faculdadeConveniada;

  /**
   * JPA needs this no-argument constructor to create the embeddable before it fills the values in
   * through the setters.
   */
  public CursoVestTmpId()
  {
  }

  /**
   * Sets only the five values the mapping marks as required and leaves the other fifteen null, and
   * equals treats a null as matching only another null.
   */
  public CursoVestTmpId(String concurso, String cursoVest, String area, String curso, String turno)
  {
    this.concurso = concurso;
    this.cursoVest = cursoVest;
    this.area = area;
    this.curso = curso;
    this.turno = turno;
  }

  /**
   * Sets all twenty values in the same order as the fields, so passing arguments in the wrong
   * order silently swaps values of the same type.
   */
  public CursoVestTmpId(String concurso, String cursoVest, String area, String curso, String turno,
          String curriculo, String descricao, Long vagas, BigDecimal minGrupo, BigDecimal percAjusteVagas,
          String tipoProcSeletivo, String tipooferta, Short ultimaChamada, Short serie, Short vagasRemanesc,
          String unidadeFisica, Byte perIngresso, Short anoIngresso, BigDecimal valorInscricao,
          String faculdadeConveniada)
  {
    this.concurso = concurso;
    this.cursoVest = cursoVest;
    this.area = area;
    this.curso = curso;
    this.turno = turno;
    this.curriculo = curriculo;
    this.descricao = descricao;
    this.vagas = vagas;
    this.minGrupo = minGrupo;
    this.percAjusteVagas = percAjusteVagas;
    this.tipoProcSeletivo = tipoProcSeletivo;
    this.tipooferta = tipooferta;
    this.ultimaChamada = ultimaChamada;
    this.serie = serie;
    this.vagasRemanesc = vagasRemanesc;
    this.unidadeFisica = unidadeFisica;
    this.perIngresso = perIngresso;
    this.anoIngresso = anoIngresso;
    this.valorInscricao = valorInscricao;
    this.faculdadeConveniada = faculdadeConveniada;
  }

  @Column(name = "CONCURSO", nullable = false, length = 20)
  public String getConcurso()
  {
    return this.concurso;
  }

  public void setConcurso(String concurso)
  {
    this.concurso = concurso;
  }

  @Column(name = "CURSO_VEST", nullable = false, length = 20)
  public String getCursoVest()
  {
    return this.cursoVest;
  }

  public void setCursoVest(String cursoVest)
  {
    this.cursoVest = cursoVest;
  }

  @Column(name = "AREA", nullable = false, length = 20)
  public String getArea()
  {
    return this.area;
  }

  public void setArea(String area)
  {
    this.area = area;
  }

  @Column(name = "CURSO", nullable = false, length = 20)
  public String getCurso()
  {
    return this.curso;
  }

  public void setCurso(String curso)
  {
    this.curso = curso;
  }

  @Column(name = "TURNO", nullable = false, length = 20)
  public String getTurno()
  {
    return this.turno;
  }

  public void setTurno(String turno)
  {
    this.turno = turno;
  }

  @Column(name = "CURRICULO", length = 20)
  public String getCurriculo()
  {
    return this.curriculo;
  }

  public void setCurriculo(String curriculo)
  {
    this.curriculo = curriculo;
  }

  @Column(name = "DESCRICAO", length = 200)
  public String getDescricao()
  {
    return this.descricao;
  }

  public void setDescricao(String descricao)
  {
    this.descricao = descricao;
  }

  @Column(name = "VAGAS", precision = 10, scale = 0)
  public Long getVagas()
  {
    return this.vagas;
  }

  public void setVagas(Long vagas)
  {
    this.vagas = vagas;
  }

  /**
   * No scale is given here, unlike the Short and Long columns, which state scale = 0.
   */
  @Column(name = "MIN_GRUPO", precision = 3)
  public BigDecimal getMinGrupo()
  {
    return this.minGrupo;
  }

  public void setMinGrupo(BigDecimal minGrupo)
  {
    this.minGrupo = minGrupo;
  }

  @Column(name = "PERC_AJUSTE_VAGAS", precision = 5)
  public BigDecimal getPercAjusteVagas()
  {
    return this.percAjusteVagas;
  }

  public void setPercAjusteVagas(BigDecimal percAjusteVagas)
  {
    this.percAjusteVagas = percAjusteVagas;
  }

  @Column(name = "TIPO_PROC_SELETIVO", length = 40)
  public String getTipoProcSeletivo()
  {
    return this.tipoProcSeletivo;
  }

  public void setTipoProcSeletivo(String tipoProcSeletivo)
  {
    this.tipoProcSeletivo = tipoProcSeletivo;
  }

  @Column(name = "TIPOOFERTA", length = 40)
  public String getTipooferta()
  {
    return this.tipooferta;
  }

  public void setTipooferta(String tipooferta)
  {
    this.tipooferta = tipooferta;
  }

  @Column(name = "ULTIMA_CHAMADA", precision = 3, scale = 0)
  public Short getUltimaChamada()
  {
    return this.ultimaChamada;
  }

  public void setUltimaChamada(Short ultimaChamada)
  {
    this.ultimaChamada = ultimaChamada;
  }

  @Column(name = "SERIE", precision = 3, scale = 0)
  public Short getSerie()
  {
    return this.serie;
  }

  public void setSerie(Short serie)
  {
    this.serie = serie;
  }

  @Column(name = "VAGAS_REMANESC", precision = 3, scale = 0)
  public Short getVagasRemanesc()
  {
    return this.vagasRemanesc;
  }

  public void setVagasRemanesc(Short vagasRemanesc)
  {
    this.vagasRemanesc = vagasRemanesc;
  }

  @Column(name = "UNIDADE_FISICA", length = 20)
  public String getUnidadeFisica()
  {
    return this.unidadeFisica;
  }

  public void setUnidadeFisica(String unidadeFisica)
  {
    this.unidadeFisica = unidadeFisica;
  }

  /**
   * Precision 2 with scale 0 allows at most two whole digits.
   */
  @Column(name = "PER_INGRESSO", precision = 2, scale = 0)
  public Byte getPerIngresso()
  {
    return this.perIngresso;
  }

  public void setPerIngresso(Byte perIngresso)
  {
    this.perIngresso = perIngresso;
  }

  /**
   * Precision 4 with scale 0 allows at most four whole digits, which fits in a Short.
   */
  @Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
  public Short getAnoIngresso()
  {
    return this.anoIngresso;
  }

  public void setAnoIngresso(Short anoIngresso)
  {
    this.anoIngresso = anoIngresso;
  }

  /**
   * Precision 10 with no scale given; the value's own scale still matters for equality.
   */
  @Column(name = "VALOR_INSCRICAO", precision = 10)
  public BigDecimal getValorInscricao()
  {
    return this.valorInscricao;
  }

  public void setValorInscricao(BigDecimal valorInscricao)
  {
    this.valorInscricao = valorInscricao;
  }

  @Column(name = "FACULDADE_CONVENIADA", length = 20)
  public String getFaculdadeConveniada()
  {
    return this.faculdadeConveniada;
  }

  public void setFaculdadeConveniada(String faculdadeConveniada)
  {
    this.faculdadeConveniada = faculdadeConveniada;
  }

  /**
   * Compares all twenty values, so two instances that share the five required values but differ
   * in, say, descricao are not equal.
   */
  @Override
  public boolean equals(Object other)
  {
    // This identity check returns early so an instance is always equal to itself without comparing
    // values.
    if ((this == other)) {
      return true;
    }
    if ((other == null)) {
      return false;
    }
    // instanceof also accepts subclasses, and it is false for null, which the earlier check
    // already handles.
    if (!(other instanceof CursoVestTmpId)) {
      return false;
    }
    CursoVestTmpId castOther = (CursoVestTmpId) other;

    // Each of the twenty terms is a null-safe test: == matches the same reference, including both
    // null, and otherwise both values must be non-null and equal. For example, concurso null on
    // one side and "A" on the other gives false. Two Short objects holding 3 may fail == yet pass
    // equals, so the result stays correct. The terms are joined with &&, so the first mismatch
    // stops the comparison.
    return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
            && castOther.getConcurso() != null
            && this.getConcurso().equals(castOther.getConcurso())))
            && ((this.getCursoVest() == castOther.getCursoVest()) || (this.getCursoVest() != null
            && castOther.getCursoVest() != null && this.getCursoVest().equals(castOther.getCursoVest())))
            && ((this.getArea() == castOther.getArea()) || (this.getArea() != null
            && castOther.getArea() != null && this.getArea().equals(castOther.getArea())))
            && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
            && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
            && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null
            && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
            && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null
            && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
            && ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null
            && castOther.getDescricao() != null && this.getDescricao().equals(castOther.getDescricao())))
            && ((this.getVagas() == castOther.getVagas()) || (this.getVagas() != null
            && castOther.getVagas() != null && this.getVagas().equals(castOther.getVagas())))
            && ((this.getMinGrupo() == castOther.getMinGrupo()) || (this.getMinGrupo() != null
            && castOther.getMinGrupo() != null && this.getMinGrupo().equals(castOther.getMinGrupo())))
            && ((this.getPercAjusteVagas() == castOther.getPercAjusteVagas()) || (this.getPercAjusteVagas() != null
            && castOther.getPercAjusteVagas() != null
            && this.getPercAjusteVagas().equals(castOther.getPercAjusteVagas())))
            && ((this.getTipoProcSeletivo() == castOther.getTipoProcSeletivo()) || (this.getTipoProcSeletivo() != null
            && castOther.getTipoProcSeletivo() != null
            && this.getTipoProcSeletivo().equals(castOther.getTipoProcSeletivo())))
            && ((this.getTipooferta() == castOther.getTipooferta()) || (this.getTipooferta() != null
            && castOther.getTipooferta() != null
            && this.getTipooferta().equals(castOther.getTipooferta())))
            && ((this.getUltimaChamada() == castOther.getUltimaChamada()) || (this.getUltimaChamada() != null
            && castOther.getUltimaChamada() != null
            && this.getUltimaChamada().equals(castOther.getUltimaChamada())))
            && ((this.getSerie() == castOther.getSerie()) || (this.getSerie() != null
            && castOther.getSerie() != null && this.getSerie().equals(castOther.getSerie())))
            && ((this.getVagasRemanesc() == castOther.getVagasRemanesc())
            || (this.getVagasRemanesc() != null && castOther.getVagasRemanesc() != null
            && this.getVagasRemanesc().equals(castOther.getVagasRemanesc())))
            && ((this.getUnidadeFisica() == castOther.getUnidadeFisica()) || (this.getUnidadeFisica() != null
            && castOther.getUnidadeFisica() != null
            && this.getUnidadeFisica().equals(castOther.getUnidadeFisica())))
            && ((this.getPerIngresso() == castOther.getPerIngresso()) || (this.getPerIngresso() != null
            && castOther.getPerIngresso() != null
            && this.getPerIngresso().equals(castOther.getPerIngresso())))
            && ((this.getAnoIngresso() == castOther.getAnoIngresso()) || (this.getAnoIngresso() != null
            && castOther.getAnoIngresso() != null
            && this.getAnoIngresso().equals(castOther.getAnoIngresso())))
            && ((this.getValorInscricao() == castOther.getValorInscricao())
            || (this.getValorInscricao() != null && castOther.getValorInscricao() != null
            && this.getValorInscricao().equals(castOther.getValorInscricao())))
            && ((this.getFaculdadeConveniada() == castOther.getFaculdadeConveniada())
            || (this.getFaculdadeConveniada() != null && castOther.getFaculdadeConveniada() != null
            && this.getFaculdadeConveniada().equals(castOther.getFaculdadeConveniada())));
  }

  /**
   * Combines the same twenty values that equals compares, so equal instances always get equal hash
   * codes.
   */
  @Override
  public int hashCode()
  {
    // Starts from 17 and, for each value, multiplies by 37 and adds that value's hash. With
    // concurso and cursoVest both null, the result goes 17, then 629, then 23273. Larger totals
    // overflow and wrap around, which is harmless for a hash.
    int result = 17;

    // A null value adds 0, matching the way equals treats two nulls as equal.
    result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
    result = 37 * result + (getCursoVest() == null ? 0 : this.getCursoVest().hashCode());
    result = 37 * result + (getArea() == null ? 0 : this.getArea().hashCode());
    result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
    result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
    result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
    result = 37 * result + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
    result = 37 * result + (getVagas() == null ? 0 : this.getVagas().hashCode());
    result = 37 * result + (getMinGrupo() == null ? 0 : this.getMinGrupo().hashCode());
    result = 37 * result + (getPercAjusteVagas() == null ? 0 : this.getPercAjusteVagas().hashCode());
    result = 37 * result + (getTipoProcSeletivo() == null ? 0 : this.getTipoProcSeletivo().hashCode());
    result = 37 * result + (getTipooferta() == null ? 0 : this.getTipooferta().hashCode());
    result = 37 * result + (getUltimaChamada() == null ? 0 : this.getUltimaChamada().hashCode());
    result = 37 * result + (getSerie() == null ? 0 : this.getSerie().hashCode());
    result = 37 * result + (getVagasRemanesc() == null ? 0 : this.getVagasRemanesc().hashCode());
    result = 37 * result + (getUnidadeFisica() == null ? 0 : this.getUnidadeFisica().hashCode());
    result = 37 * result + (getPerIngresso() == null ? 0 : this.getPerIngresso().hashCode());
    result = 37 * result + (getAnoIngresso() == null ? 0 : this.getAnoIngresso().hashCode());
    result = 37 * result + (getValorInscricao() == null ? 0 : this.getValorInscricao().hashCode());
    // The last value folds in the same way. The order of these steps changes the result, but it
    // doesn't affect whether equals and hashCode stay consistent.
    result = 37 * result + (getFaculdadeConveniada() == null ? 0 : this.getFaculdadeConveniada().hashCode());
    return result;
  }

}
