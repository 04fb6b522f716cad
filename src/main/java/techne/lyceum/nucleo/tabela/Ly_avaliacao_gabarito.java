/*
 * Maps one row of LY_AVALIACAO_GABARITO onto an Entidade that keeps its values in a keyed store.
 * Each getter and setter pair shares one lowercase key. Six properties form the composite key:
 * area, concurso, avaliacao, lingua, questao and chave. getPK copies all six into a
 * Ly_avaliacao_gabaritoId. The two decimal setters, for porcporacerto and vrquestao, round to two
 * decimal places before storing, so their getters return the rounded value rather than the value
 * that was passed in.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
 * Entidade-rede que representa a tabela LY_AVALIACAO_GABARITO.
 *
 */
@Entity
@IdClass(Ly_avaliacao_gabaritoId.class)
@Table(name="LY_AVALIACAO_GABARITO")
public class Ly_avaliacao_gabarito extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="AREA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getArea() {
		return super.getString("area");
	}

	public void setArea(String area) {
		super.put("area", area);
	}

	@Id
	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Id
	@Column(name="AVALIACAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAvaliacao() {
		return super.getString("avaliacao");
	}

	public void setAvaliacao(String avaliacao) {
		super.put("avaliacao", avaliacao);
	}

	@Id
	@Column(name="LINGUA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getLingua() {
		return super.getString("lingua");
	}

	public void setLingua(String lingua) {
		super.put("lingua", lingua);
	}

	/**
	 * Question number, and also part of the key. It is required and limited to three digits, so
	 * 999 passes and 1000 fails validation.
	 */
	@Id
	@Column(name="QUESTAO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getQuestao() {
		return super.getShort("questao");
	}

	public void setQuestao(Short questao) {
		super.put("questao", questao);
	}

	/**
	 * Optional text of up to 20 characters, stored without checking.
	 */
	@Column(name="CORRECAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCorrecao() {
		return super.getString("correcao");
	}

	public void setCorrecao(String correcao) {
		super.put("correcao", correcao);
	}

	@Column(name="PROVAVEST", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getProvavest() {
		return super.getString("provavest");
	}

	public void setProvavest(String provavest) {
		super.put("provavest", provavest);
	}

	/**
	 * Optional three-digit short.
	 */
	@Column(name="QTDEPORQUESTAO", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getQtdeporquestao() {
		return super.getShort("qtdeporquestao");
	}

	public void setQtdeporquestao(Short qtdeporquestao) {
		super.put("qtdeporquestao", qtdeporquestao);
	}

	/**
	 * Required one-character flag. Validation rejects null and any longer string.
	 */
	@Column(name="ACERTOPARCIAL", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAcertoparcial() {
		return super.getString("acertoparcial");
	}

	public void setAcertoparcial(String acertoparcial) {
		super.put("acertoparcial", acertoparcial);
	}

	/**
	 * Optional three-digit short.
	 */
	@Column(name="MINIMOACERTO", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getMinimoacerto() {
		return super.getShort("minimoacerto");
	}

	public void setMinimoacerto(Short minimoacerto) {
		super.put("minimoacerto", minimoacerto);
	}

	/**
	 * The getter returns the value as stored, and that stored value has already been rounded by
	 * setPorcporacerto.
	 */
	@Column(name="PORCPORACERTO", precision=5, scale=2)
	@Digits(integer=5, fraction=2)
	public BigDecimal getPorcporacerto() {
		return super.getBigDecimal("porcporacerto");
	}

	public void setPorcporacerto(BigDecimal porcporacerto) {
		 // HALF_UP sets the scale to 2. For example, 12.345 becomes 12.35, 12.344 becomes 12.34,
		 // and 7 becomes 7.00. The null check stores null directly, because calling setScale on
		 // null would throw.
		 super.put("porcporacerto", porcporacerto == null ? null : porcporacerto.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="ETAPA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEtapa() {
		return super.getString("etapa");
	}

	public void setEtapa(String etapa) {
		super.put("etapa", etapa);
	}

	/**
	 * Key part with no generation annotation, unlike chave in Ly_avaliacao_concurso, so the caller
	 * must set it. It is required and limited to ten digits.
	 */
	@Id
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}


	@Column(name="VRQUESTAO", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getVrquestao() {
		return super.getBigDecimal("vrquestao");
	}
	public void setVrquestao(BigDecimal vrquestao) {
		 // Rounds to two decimal places with HALF_UP, as setPorcporacerto does. For example, 1.005
		 // becomes 1.01 and 3.994 becomes 3.99, while null is stored as null.
		 super.put("vrquestao", vrquestao == null ? null : vrquestao.setScale(2, RoundingMode.HALF_UP));
	}


	/**
	 * Optional text of up to 100 characters, a wider limit than the 20-character code columns.
	 */
	@Column(name="ASSUNTO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getAssunto() {
		return super.getString("assunto");
	}

	public void setAssunto(String assunto) {
		super.put("assunto", assunto);
	}

	
	/* getPK
	 * Retorna variável de controle de chave primária composta, da classe auxiliar.
	 */
	@Transient
	public Serializable getPK() {
		// Copies all six @Id properties as they stand at call time into a new key object. A key
		// taken earlier does not change when setters are called afterwards.
		Ly_avaliacao_gabaritoId pk =
			new Ly_avaliacao_gabaritoId();
		pk.setArea(getArea());
		pk.setConcurso(getConcurso());
		pk.setAvaliacao(getAvaliacao());
		pk.setLingua(getLingua());
		pk.setQuestao(getQuestao());
		pk.setChave(getChave());

		return pk;
	}


}
