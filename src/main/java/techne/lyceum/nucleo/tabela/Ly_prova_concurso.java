package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe de mapeamento de persistencia com Banco de Dados para a tabela LY_PROVA_CONCURSO.
 * <pre>
 * Descricao: Provas do Concurso
 * </pre>
 */
@Entity
@IdClass(Ly_prova_concursoId.class)
@Table(name="LY_PROVA_CONCURSO")
public class Ly_prova_concurso extends Entidade implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Recupera o atributo: AREA
	 */
	@Id
	@Column(name="AREA", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getArea() {
		// This is one of four @Id properties, and its name and type must match getArea in
		// Ly_prova_concursoId. @Size lets null through, so only @NotNull rejects a missing value.
		return super.getString("area");
	}
	
	/**
	 * Modifica o atributo: AREA
	 */
	public void setArea(String area) {
		super.put("area", area);
	}
	
	/**
	 * Recupera o atributo: CONCURSO
	 */
	@Id
	@Column(name="CONCURSO", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getConcurso() {
		return super.getString("concurso");
	}
	
	/**
	 * Modifica o atributo: CONCURSO
	 */
	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}
	
	/**
	 * Recupera o atributo: PROVAVEST
	 */
	@Id
	@Column(name="PROVAVEST", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getProvavest() {
		return super.getString("provavest");
	}
	
	/**
	 * Modifica o atributo: PROVAVEST
	 */
	public void setProvavest(String provavest) {
		super.put("provavest", provavest);
	}
	
	/**
	 * Recupera o atributo: NO_QUESTOES_OBJ
	 */
	@Column(name="NO_QUESTOES_OBJ", precision=3, scale=0, nullable=false )
	@NotNull
	@Digits ( integer = 3, fraction = 0 )
	public Short getNo_questoes_obj() {
		// @Digits(integer = 3) limits the value to -999..999, which fits well inside the Short
		// range.
		return super.getShort("no_questoes_obj");
	}
	
	/**
	 * Modifica o atributo: NO_QUESTOES_OBJ
	 */
	public void setNo_questoes_obj(Short no_questoes_obj) {
		super.put("no_questoes_obj", no_questoes_obj);
	}
	
	/**
	 * Recupera o atributo: NO_QUESTOES_DISSERT
	 */
	@Column(name="NO_QUESTOES_DISSERT", precision=10, scale=2, nullable=false )
	@NotNull
	@Digits ( integer = 10, fraction = 2 )
	public java.math.BigDecimal getNo_questoes_dissert() {
		return super.getBigDecimal("no_questoes_dissert");
	}	

	/**
	 * Modifica o atributo: NO_QUESTOES_DISSERT
	 */
	public void setNo_questoes_dissert(java.math.BigDecimal no_questoes_dissert) {
		// Rounds to the column's two decimal places before storing, so 2.345 becomes 2.35, 2.344
		// becomes 2.34 and 4 becomes 4.00. Null is stored as null instead of failing on setScale.
		super.put("no_questoes_dissert", (no_questoes_dissert == null ? null :  no_questoes_dissert.setScale(2, java.math.RoundingMode.HALF_UP)));
	}
	
	/**
	 * Recupera o atributo: DT_PROVA
	 */
	@Column(name="DT_PROVA", length=23, nullable=false )
	@NotNull
	public java.util.Date getDt_prova() {
		// The length attribute has no effect on a Date column, because JPA applies length only to
		// string columns.
		return super.getDate("dt_prova");
	}
	
	/**
	 * Modifica o atributo: DT_PROVA
	 */
	public void setDt_prova(java.util.Date dt_prova) {
		super.put("dt_prova", dt_prova);
	}
	
	/**
	 * Recupera o atributo: NOTA_MINIMA
	 */
	@Column(name="NOTA_MINIMA", precision=10, scale=2 )
	@Digits ( integer = 10, fraction = 2 )
	public java.math.BigDecimal getNota_minima() {
		return super.getBigDecimal("nota_minima");
	}	

	/**
	 * Modifica o atributo: NOTA_MINIMA
	 */
	public void setNota_minima(java.math.BigDecimal nota_minima) {
		// This uses the same rounding as the other decimal setters, so the value read back can
		// differ from the one passed. BigDecimal.equals compares scale, so 5 and 5.00 are unequal;
		// compare these values with compareTo.
		super.put("nota_minima", (nota_minima == null ? null :  nota_minima.setScale(2, java.math.RoundingMode.HALF_UP)));
	}
	
	/**
	 * Recupera o atributo: PESO
	 */
	@Column(name="PESO", precision=10, scale=2 )
	@Digits ( integer = 10, fraction = 2 )
	public java.math.BigDecimal getPeso() {
		return super.getBigDecimal("peso");
	}	

	/**
	 * Modifica o atributo: PESO
	 */
	public void setPeso(java.math.BigDecimal peso) {
		super.put("peso", (peso == null ? null :  peso.setScale(2, java.math.RoundingMode.HALF_UP)));
	}
	
	/**
	 * Recupera o atributo: NOTA_MAXIMA
	 */
	@Column(name="NOTA_MAXIMA", precision=10, scale=2 )
	@Digits ( integer = 10, fraction = 2 )
	public java.math.BigDecimal getNota_maxima() {
		return super.getBigDecimal("nota_maxima");
	}	

	/**
	 * Modifica o atributo: NOTA_MAXIMA
	 */
	public void setNota_maxima(java.math.BigDecimal nota_maxima) {
		super.put("nota_maxima", (nota_maxima == null ? null :  nota_maxima.setScale(2, java.math.RoundingMode.HALF_UP)));
	}
	
	/**
	 * Recupera o atributo: OBRIGATORIO
	 */
	@Column(name="OBRIGATORIO", length=1, nullable=false )
	@NotNull
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getObrigatorio() {
		// This is a required single-character column. Validation checks only presence and length,
		// not which character is stored.
		return super.getString("obrigatorio");
	}
	
	/**
	 * Modifica o atributo: OBRIGATORIO
	 */
	public void setObrigatorio(String obrigatorio) {
		super.put("obrigatorio", obrigatorio);
	}
	
	/**
	 * Recupera o atributo: ENEM
	 */
	@Column(name="ENEM", length=1, nullable=false )
	@NotNull
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getEnem() {
		return super.getString("enem");
	}
	
	/**
	 * Modifica o atributo: ENEM
	 */
	public void setEnem(String enem) {
		super.put("enem", enem);
	}
	
	/**
	 * Recupera o atributo: QUESTAOINICIAL
	 */
	@Column(name="QUESTAOINICIAL", length=20 )
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getQuestaoinicial() {
		// This column is optional. Null passes because there is no @NotNull, and @Size checks
		// length only on non-null values.
		return super.getString("questaoinicial");
	}
	
	/**
	 * Modifica o atributo: QUESTAOINICIAL
	 */
	public void setQuestaoinicial(String questaoinicial) {
		super.put("questaoinicial", questaoinicial);
	}
	
	/**
	 * Recupera o atributo: QUESTAOFINAL
	 */
	@Column(name="QUESTAOFINAL", length=20 )
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getQuestaofinal() {
		return super.getString("questaofinal");
	}
	
	/**
	 * Modifica o atributo: QUESTAOFINAL
	 */
	public void setQuestaofinal(String questaofinal) {
		super.put("questaofinal", questaofinal);
	}
	
	/**
	 * Recupera o atributo: ORDEMDESEMPATE
	 */
	@Column(name="ORDEMDESEMPATE", length=20 )
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getOrdemdesempate() {
		return super.getString("ordemdesempate");
	}
	
	/**
	 * Modifica o atributo: ORDEMDESEMPATE
	 */
	public void setOrdemdesempate(String ordemdesempate) {
		super.put("ordemdesempate", ordemdesempate);
	}
	
	/**
	 * Recupera o atributo: ETAPA
	 */
	@Id
	@Column(name="ETAPA", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getEtapa() {
		// ETAPA is the fourth @Id property even though it is declared after the ordinary columns.
		// getPK and Ly_prova_concursoId must both include it.
		return super.getString("etapa");
	}
	
	/**
	 * Modifica o atributo: ETAPA
	 */
	public void setEtapa(String etapa) {
		super.put("etapa", etapa);
	}
	
	/**
	 * Recupera o atributo: TIPO_PROVA
	 */
	@Column(name="TIPO_PROVA", length=100 )
	@Size ( max = 100, message = "deve ter no máximo {max} caracteres" )
	public String getTipo_prova() {
		return super.getString("tipo_prova");
	}
	
	/**
	 * Modifica o atributo: TIPO_PROVA
	 */
	public void setTipo_prova(String tipo_prova) {
		super.put("tipo_prova", tipo_prova);
	}
	
	/**
	 * Recupera o atributo: HOR_PROVA
	 */
	@Column(name="HOR_PROVA", length=23 )
	public java.util.Date getHor_prova() {
		return super.getDate("hor_prova");
	}
	
	/**
	 * Modifica o atributo: HOR_PROVA
	 */
	public void setHor_prova(java.util.Date hor_prova) {
		super.put("hor_prova", hor_prova);
	}
	
	/**
	 * Recupera o atributo: FL_FIELD_01
	 */
	@Column(name="FL_FIELD_01", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_01() {
		// The ten FL_FIELD columns follow one pattern: nullable text of at most 2000 characters,
		// each under its own key. The {max} placeholder yields the message "deve ter no máximo
		// 2000 caracteres".
		return super.getString("fl_field_01");
	}

	/**
	 * Modifica o atributo: FL_FIELD_01
	 */
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	/**
	 * Recupera o atributo: FL_FIELD_02
	 */
	@Column(name="FL_FIELD_02", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	/**
	 * Modifica o atributo: FL_FIELD_02
	 */
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	/**
	 * Recupera o atributo: FL_FIELD_03
	 */
	@Column(name="FL_FIELD_03", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	/**
	 * Modifica o atributo: FL_FIELD_03
	 */
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	/**
	 * Recupera o atributo: FL_FIELD_04
	 */
	@Column(name="FL_FIELD_04", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	/**
	 * Modifica o atributo: FL_FIELD_04
	 */
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	/**
	 * Recupera o atributo: FL_FIELD_05
	 */
	@Column(name="FL_FIELD_05", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	/**
	 * Modifica o atributo: FL_FIELD_05
	 */
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	/**
	 * Recupera o atributo: FL_FIELD_06
	 */
	@Column(name="FL_FIELD_06", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	/**
	 * Modifica o atributo: FL_FIELD_06
	 */
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	/**
	 * Recupera o atributo: FL_FIELD_07
	 */
	@Column(name="FL_FIELD_07", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	/**
	 * Modifica o atributo: FL_FIELD_07
	 */
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	/**
	 * Recupera o atributo: FL_FIELD_08
	 */
	@Column(name="FL_FIELD_08", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	/**
	 * Modifica o atributo: FL_FIELD_08
	 */
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	/**
	 * Recupera o atributo: FL_FIELD_09
	 */
	@Column(name="FL_FIELD_09", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	/**
	 * Modifica o atributo: FL_FIELD_09
	 */
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	/**
	 * Recupera o atributo: FL_FIELD_10
	 */
	@Column(name="FL_FIELD_10", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	/**
	 * Modifica o atributo: FL_FIELD_10
	 */
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		
		// Builds a new key on every call from the current @Id values, so later changes to this
		// entity do not alter a key returned earlier.
		Ly_prova_concursoId pk = new Ly_prova_concursoId();
		
		// All four @Id properties must be copied. Leaving one out gives a key with a null part
		// that does not identify this row.
		pk.setArea(this.getArea());
		pk.setConcurso(this.getConcurso());
		pk.setProvavest(this.getProvavest());
		pk.setEtapa(this.getEtapa());
		
		return pk;
	}
}
