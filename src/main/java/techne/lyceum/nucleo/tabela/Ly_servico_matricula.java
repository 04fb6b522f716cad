/*
 * Maps one row of LY_SERVICO_MATRICULA to an entity whose values live in the inherited Entidade
 * storage rather than in fields, keyed by the four columns ANO, PERIODO, CURSO and CHAVE together.
 * Each setter puts its value under the lowercase column name, and the paired getter reads it back
 * with the typed accessor for that key, so the two key strings must stay identical. JPA reads the
 * mapping from the getter annotations. The @IdClass points it at Ly_servico_matriculaId, whose
 * property names and types must match the four @Id getters here. getPK copies the current key
 * values into a new id object.
 */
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
 * --------------------------------------------------------------------------------
 * Entidade relativa a tabela LY_SERVICO_MATRICULA
 * --------------------------------------------------------------------------------
 */
@Entity
@IdClass(Ly_servico_matriculaId.class)
@Table(name = "LY_SERVICO_MATRICULA")
public class Ly_servico_matricula extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// --------------------------------------------------------------------------------
	// Atributos relativos as colunas no Banco de Dados
	// --------------------------------------------------------------------------------

  @Id
  @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
	public Short getAno() {
		// ANO is a key property; @Digits(integer = 4) rejects magnitudes above 9999 at validation,
		// even though Short could hold up to 32767.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

  @Id
  @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		// Byte holds -128 to 127, so @Digits(integer = 2) also rejects 100 to 127 and -128 to -100
		// at validation.
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

  @Id
  @Column(name = "CURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		// CURSO is part of the key; validation rejects strings over 20 characters, and a null
		// fails @NotNull.
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

  @Id
  @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
	public Long getChave() {
		// A Long can exceed ten digits, so values from 10,000,000,000 upward fit the Java type but
		// fail @Digits.
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

  @Column(name = "UNIDADE_FISICA", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

  @Column(name = "SERVICO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		// SERVICO is required but is not part of the key, so changing it updates this row rather
		// than identifying another one.
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

  @Column(name = "PLANOPAG", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPlanopag() {
		return super.getString("planopag");
	}

	public void setPlanopag(String planopag) {
		super.put("planopag", planopag);
	}

  @Column(name = "GRUPO_ENCARGO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_encargo() {
		return super.getString("grupo_encargo");
	}

	public void setGrupo_encargo(String grupo_encargo) {
		super.put("grupo_encargo", grupo_encargo);
	}

  @Column(name = "GRUPO_DESCONTO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_desconto() {
		return super.getString("grupo_desconto");
	}

	public void setGrupo_desconto(String grupo_desconto) {
		super.put("grupo_desconto", grupo_desconto);
	}

  @Column(name = "TURNO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

  @Column(name = "CURRICULO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

  @Column(name = "SERIE", precision = 3, scale = 0)
  @Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		// SERIE allows up to three digits, so 999 is the largest value validation accepts.
		return super.getShort("serie");
	}

	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

  @Column(name = "BOLETO_CUMULATIVO", length = 1)
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBoleto_cumulativo() {
		// BOLETO_CUMULATIVO holds at most one character; nothing here limits which characters are
		// allowed.
		return super.getString("boleto_cumulativo");
	}

	public void setBoleto_cumulativo(String boleto_cumulativo) {
		super.put("boleto_cumulativo", boleto_cumulativo);
	}

	// --------------------------------------------------------------------------------
	// Metodos referente a CHAVE PRIMARIA
	// --------------------------------------------------------------------------------

	@Transient
	public Serializable getPK() {
		// A new id is built on each call from the current getter values. A key part still null
		// here yields an id holding that null, and such an id equals only another id with null in
		// the same slot.
		Ly_servico_matriculaId pk = new Ly_servico_matriculaId();
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setCurso(getCurso());
		pk.setChave(getChave());
		return pk;
	}
}
