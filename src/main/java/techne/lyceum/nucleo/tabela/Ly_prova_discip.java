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
 * Classe de mapeamento de persistencia com Banco de Dados para a tabela LY_PROVA_DISCIP.
 * <pre>
 * Descricao: Disciplinas da Prova
 * </pre>
 */
@Entity
@IdClass(Ly_prova_discipId.class)
@Table(name="LY_PROVA_DISCIP")
public class Ly_prova_discip extends Entidade implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Recupera o atributo: DISCIPLINA
	 */
	@Id
	@Column(name="DISCIPLINA", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina() {
		// This is one of two @Id properties, and its name and type must match getDisciplina in
		// Ly_prova_discipId. @Size lets null through, so only @NotNull rejects a missing value.
		return super.getString("disciplina");
	}
	
	/**
	 * Modifica o atributo: DISCIPLINA
	 */
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	/**
	 * Recupera o atributo: PROVA
	 */
	@Id
	@Column(name="PROVA", length=10, nullable=false )
	@NotNull
	@Size ( max = 10, message = "deve ter no máximo {max} caracteres" )
	public String getProva() {
		// PROVA allows 10 characters, unlike DISCIPLINA's 20. The limit is repeated in
		// Ly_prova_discipId and must be changed in both places.
		return super.getString("prova");
	}
	
	/**
	 * Modifica o atributo: PROVA
	 */
	public void setProva(String prova) {
		super.put("prova", prova);
	}
	
	/**
	 * Recupera o atributo: DESCRICAO
	 */
	@Column(name="DESCRICAO", length=500, nullable=false )
	@NotNull
	@Size ( max = 500, message = "deve ter no máximo {max} caracteres" )
	public String getDescricao() {
		// This column is required and holds up to 500 characters. An empty string passes both
		// @NotNull and @Size, so emptiness is not rejected here.
		return super.getString("descricao");
	}
	
	/**
	 * Modifica o atributo: DESCRICAO
	 */
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	/**
	 * Recupera o atributo: CLASSIFICACAO
	 */
	@Column(name="CLASSIFICACAO", length=20 )
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getClassificacao() {
		return super.getString("classificacao");
	}
	
	/**
	 * Modifica o atributo: CLASSIFICACAO
	 */
	public void setClassificacao(String classificacao) {
		super.put("classificacao", classificacao);
	}
	
	/**
	 * Recupera o atributo: E_OFICIAL
	 */
	@Column(name="E_OFICIAL", length=1 )
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getE_oficial() {
		return super.getString("e_oficial");
	}
	
	/**
	 * Modifica o atributo: E_OFICIAL
	 */
	public void setE_oficial(String e_oficial) {
		super.put("e_oficial", e_oficial);
	}
	
	/**
	 * Recupera o atributo: FORMULA
	 */
	@Column(name="FORMULA", length=500 )
	@Size ( max = 500, message = "deve ter no máximo {max} caracteres" )
	public String getFormula() {
		// The formula is kept as plain text of up to 500 characters; nothing in this class parses
		// or checks it.
		return super.getString("formula");
	}
	
	/**
	 * Modifica o atributo: FORMULA
	 */
	public void setFormula(String formula) {
		super.put("formula", formula);
	}
	
	/**
	 * Recupera o atributo: ORDEM
	 */
	@Column(name="ORDEM", precision=3, scale=0, nullable=false )
	@NotNull
	@Digits ( integer = 3, fraction = 0 )
	public Short getOrdem() {
		// @Digits(integer = 3) caps the magnitude at 999, which fits in a Short.
		return super.getShort("ordem");
	}
	
	/**
	 * Modifica o atributo: ORDEM
	 */
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	
	/**
	 * Recupera o atributo: SUBPERIODO
	 */
	@Column(name="SUBPERIODO", precision=2, scale=0 )
	@Digits ( integer = 2, fraction = 0 )
	public Byte getSubperiodo() {
		// @Digits(integer = 2) limits this to -99..99. A Byte can hold 100..127, but validation
		// still rejects those values.
		return super.getByte("subperiodo");
	}
	
	/**
	 * Modifica o atributo: SUBPERIODO
	 */
	public void setSubperiodo(Byte subperiodo) {
		super.put("subperiodo", subperiodo);
	}
	
	/**
	 * Recupera o atributo: ON_LINE
	 */
	@Column(name="ON_LINE", length=1, nullable=false )
	@NotNull
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getOn_line() {
		// This is a required single-character column. Validation checks only presence and length,
		// not which character is stored.
		return super.getString("on_line");
	}
	
	/**
	 * Modifica o atributo: ON_LINE
	 */
	public void setOn_line(String on_line) {
		super.put("on_line", on_line);
	}
	
	/**
	 * Recupera o atributo: PODE_ALTERAR_FORMULA
	 */
	@Column(name="PODE_ALTERAR_FORMULA", length=1, nullable=false )
	@NotNull
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getPode_alterar_formula() {
		return super.getString("pode_alterar_formula");
	}
	
	/**
	 * Modifica o atributo: PODE_ALTERAR_FORMULA
	 */
	public void setPode_alterar_formula(String pode_alterar_formula) {
		super.put("pode_alterar_formula", pode_alterar_formula);
	}
	
	/**
	 * Recupera o atributo: NOTA_MAX
	 */
	@Column(name="NOTA_MAX", length=15 )
	@Size ( max = 15, message = "deve ter no máximo {max} caracteres" )
	public String getNota_max() {
		// NOTA_MAX is stored as text of up to 15 characters, not as a number. No numeric check or
		// rounding happens here, unlike the decimal setters of Ly_prova_concurso.
		return super.getString("nota_max");
	}
	
	/**
	 * Modifica o atributo: NOTA_MAX
	 */
	public void setNota_max(String nota_max) {
		super.put("nota_max", nota_max);
	}
	
	/**
	 * Recupera o atributo: RESULT_NULO
	 */
	@Column(name="RESULT_NULO", length=1 )
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getResult_nulo() {
		return super.getString("result_nulo");
	}
	
	/**
	 * Modifica o atributo: RESULT_NULO
	 */
	public void setResult_nulo(String result_nulo) {
		super.put("result_nulo", result_nulo);
	}
	
	/**
	 * Recupera o atributo: E_RECUPERACAO
	 */
	@Column(name="E_RECUPERACAO", length=1, nullable=false )
	@NotNull
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getE_recuperacao() {
		return super.getString("e_recuperacao");
	}
	
	/**
	 * Modifica o atributo: E_RECUPERACAO
	 */
	public void setE_recuperacao(String e_recuperacao) {
		super.put("e_recuperacao", e_recuperacao);
	}
	
	/**
	 * Recupera o atributo: NOTA_BASE_REC
	 */
	@Column(name="NOTA_BASE_REC", length=15 )
	@Size ( max = 15, message = "deve ter no máximo {max} caracteres" )
	public String getNota_base_rec() {
		// Like NOTA_MAX, this is free text of up to 15 characters and may be null.
		return super.getString("nota_base_rec");
	}
	
	/**
	 * Modifica o atributo: NOTA_BASE_REC
	 */
	public void setNota_base_rec(String nota_base_rec) {
		super.put("nota_base_rec", nota_base_rec);
	}
	
	/**
	 * Recupera o atributo: E_PROVA_BASE_REC
	 */
	@Column(name="E_PROVA_BASE_REC", length=1, nullable=false )
	@NotNull
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getE_prova_base_rec() {
		return super.getString("e_prova_base_rec");
	}
	
	/**
	 * Modifica o atributo: E_PROVA_BASE_REC
	 */
	public void setE_prova_base_rec(String e_prova_base_rec) {
		super.put("e_prova_base_rec", e_prova_base_rec);
	}
	
	/**
	 * Recupera o atributo: PROVA_BASE_RECUPERACAO
	 */
	@Column(name="PROVA_BASE_RECUPERACAO", length=10 )
	@Size ( max = 10, message = "deve ter no máximo {max} caracteres" )
	public String getProva_base_recuperacao() {
		// This column is optional, and null passes validation. The 10-character limit is the same
		// as the one on PROVA.
		return super.getString("prova_base_recuperacao");
	}
	
	/**
	 * Modifica o atributo: PROVA_BASE_RECUPERACAO
	 */
	public void setProva_base_recuperacao(String prova_base_recuperacao) {
		super.put("prova_base_recuperacao", prova_base_recuperacao);
	}
	
	/**
	 * Recupera o atributo: SUBDISCIPLINA
	 */
	@Column(name="SUBDISCIPLINA", length=20 )
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}
	
	/**
	 * Modifica o atributo: SUBDISCIPLINA
	 */
	public void setSubdisciplina(String subdisciplina) {
		super.put("subdisciplina", subdisciplina);
	}
	
	/**
	 * Recupera o atributo: TRABALHO
	 */
	@Column(name="TRABALHO", length=1 )
	@Size ( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getTrabalho() {
		return super.getString("trabalho");
	}
	
	/**
	 * Modifica o atributo: TRABALHO
	 */
	public void setTrabalho(String trabalho) {
		super.put("trabalho", trabalho);
	}
	
	/**
	 * Recupera o atributo: LOCAL_TRABALHO
	 */
	@Column(name="LOCAL_TRABALHO", length=500 )
	@Size ( max = 500, message = "deve ter no máximo {max} caracteres" )
	public String getLocal_trabalho() {
		return super.getString("local_trabalho");
	}
	
	/**
	 * Modifica o atributo: LOCAL_TRABALHO
	 */
	public void setLocal_trabalho(String local_trabalho) {
		super.put("local_trabalho", local_trabalho);
	}
	
	/**
	 * Recupera o atributo: FL_FIELD_01
	 */
	@Column(name="FL_FIELD_01", length=2000 )
	@Size ( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFl_field_01() {
		// The ten FL_FIELD columns follow one pattern: nullable text of at most 2000 characters,
		// each under its own key, which must match between getter and setter.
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
		
		// Builds a new key on every call from the current DISCIPLINA and PROVA. Both must be
		// copied, or the key has a null part that does not identify this row.
		Ly_prova_discipId pk = new Ly_prova_discipId();
		
		pk.setDisciplina(this.getDisciplina());
		pk.setProva(this.getProva());
		
		return pk;
	}
}
