/*
 * Maps one row of LY_AVALIACAO_CONCURSO onto an Entidade that keeps its values in a keyed store.
 * Each getter reads, through the inherited getString, getShort, getInteger or getLong, the same
 * lowercase key that its setter writes with put. Setters store values without checking them.
 * Length, digit and not-null limits are declared as Bean Validation annotations and apply only
 * when a validator runs. Three properties are marked @Id: concurso, avaliacao and chave. getPK
 * copies their current values into a Ly_avaliacao_concursoId, which serves as the composite key
 * object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade-rede que representa a tabela LY_AVALIACAO_CONCURSO.
 * <p>
 * Armazena a posição das avaliações que compõem um concurso.
 * Também armazena as diretrizes de correção da prova, como posição e tamanho
 * das informações no espelho/cartão de respostas.
 *
 */
@Entity
@IdClass(Ly_avaliacao_concursoId.class)
@Table(name="LY_AVALIACAO_CONCURSO")
public class Ly_avaliacao_concurso extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * First part of the composite key. It cannot be null, is limited to 20 characters, and the
	 * column width matches that limit.
	 */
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

	/**
	 * Second part of the composite key, with the same not-null and 20-character rules as concurso.
	 */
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

	@Column(name="POSICAO", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getPosicao() {
		return super.getShort("posicao");
	}

	public void setPosicao(Short posicao) {
		super.put("posicao", posicao);
	}

	/**
	 * Same three-digit rule as posicao. A value such as 120 fits, while 1200 is rejected by
	 * validation rather than by the setter.
	 */
	@Column(name="MAXOPCOES", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getMaxopcoes() {
		return super.getShort("maxopcoes");
	}

	public void setMaxopcoes(Short maxopcoes) {
		super.put("maxopcoes", maxopcoes);
	}

	/**
	 * Required single-character flag. Validation rejects null and any string longer than one
	 * character, but setMultiplaescolha stores whatever it receives.
	 */
	@Column(name="MULTIPLAESCOLHA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getMultiplaescolha() {
		return super.getString("multiplaescolha");
	}

	public void setMultiplaescolha(String multiplaescolha) {
		super.put("multiplaescolha", multiplaescolha);
	}

	/**
	 * Optional one-character value. Null passes validation, and only length is checked.
	 */
	@Column(name="CARACTERFALTA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCaracterfalta() {
		return super.getString("caracterfalta");
	}

	public void setCaracterfalta(String caracterfalta) {
		super.put("caracterfalta", caracterfalta);
	}

	/**
	 * Three-digit short, like posicao.
	 */
	@Column(name="POSINI_CANDIDATO", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getPosini_candidato() {
		return super.getShort("posini_candidato");
	}

	public void setPosini_candidato(Short posini_candidato) {
		super.put("posini_candidato", posini_candidato);
	}

	@Column(name="ETAPA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEtapa() {
		return super.getString("etapa");
	}

	public void setEtapa(String etapa) {
		super.put("etapa", etapa);
	}

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/**
	 * Optional one-character flag stored as a string.
	 */
	@Column(name = "VRPORQUESTAO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getVrporquestao() {
		return super.getString("vrporquestao");
	}
	public void setVrporquestao(String vrporquestao) {
		super.put("vrporquestao", vrporquestao);
	}
	
	/**
	 * Starts a run of five-digit Integer columns that mostly come as posini_/tam_ pairs for a
	 * single area (gabarito, respostas, opcaocurso, etapa, identificador). Each value may range in
	 * magnitude up to 99999, so 100000 fails validation even though an Integer can hold it.
	 */
	@Column(name = "POSINI_GABARITO", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getPosini_gabarito() {
		return super.getInteger("posini_gabarito");
	}
	public void setPosini_gabarito(Integer posini_gabarito) {
		super.put("posini_gabarito", posini_gabarito);
	}

	@Column(name = "TAM_GABARITO", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getTam_gabarito() {
		return super.getInteger("tam_gabarito");
	}
	public void setTam_gabarito(Integer tam_gabarito) {
		super.put("tam_gabarito", tam_gabarito);
	}

	@Column(name = "POSINI_RESPOSTAS", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getPosini_respostas() {
		return super.getInteger("posini_respostas");
	}
	public void setPosini_respostas(Integer posini_respostas) {
		super.put("posini_respostas", posini_respostas);
	}

	@Column(name = "TAM_RESPOSTAS", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getTam_respostas() {
		return super.getInteger("tam_respostas");
	}
	public void setTam_respostas(Integer tam_respostas) {
		super.put("tam_respostas", tam_respostas);
	}

	/**
	 * Count stored under the same five-digit limit as the position and size columns.
	 */
	@Column(name = "QTD_RESPOSTAS", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getQtd_respostas() {
		return super.getInteger("qtd_respostas");
	}
	public void setQtd_respostas(Integer qtd_respostas) {
		super.put("qtd_respostas", qtd_respostas);
	}

	/**
	 * One-character code. Only its length is validated.
	 */
	@Column(name = "TIPO_RESPOSTAS", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getTipo_respostas() {
		return super.getString("tipo_respostas");
	}
	public void setTipo_respostas(String tipo_respostas) {
		super.put("tipo_respostas", tipo_respostas);
	}

	@Column(name = "POSINI_OPCAOCURSO", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getPosini_opcaocurso() {
		return super.getInteger("posini_opcaocurso");
	}
	public void setPosini_opcaocurso(Integer posini_opcaocurso) {
		super.put("posini_opcaocurso", posini_opcaocurso);
	}

	@Column(name = "TAM_OPCAOCURSO", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getTam_opcaocurso() {
		return super.getInteger("tam_opcaocurso");
	}
	public void setTam_opcaocurso(Integer tam_opcaocurso) {
		super.put("tam_opcaocurso", tam_opcaocurso);
	}

	@Column(name = "POSINI_ETAPA", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getPosini_etapa() {
		return super.getInteger("posini_etapa");
	}
	public void setPosini_etapa(Integer posini_etapa) {
		super.put("posini_etapa", posini_etapa);
	}

	@Column(name = "TAM_ETAPA", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getTam_etapa() {
		return super.getInteger("tam_etapa");
	}
	public void setTam_etapa(Integer tam_etapa) {
		super.put("tam_etapa", tam_etapa);
	}

	@Column(name = "POSINI_IDENTIFICADOR", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getPosini_identificador() {
		return super.getInteger("posini_identificador");
	}
	public void setPosini_identificador(Integer posini_identificador) {
		super.put("posini_identificador", posini_identificador);
	}

	@Column(name = "TAM_IDENTIFICADOR", precision=5, scale=0)
	@Digits(integer=5, fraction=0)
	public Integer getTam_identificador() {
		return super.getInteger("tam_identificador");
	}
	public void setTam_identificador(Integer tam_identificador) {
		super.put("tam_identificador", tam_identificador);
	}

	
	/* getPK
	 * Retorna variável de controle de chave primária composta, da classe auxiliar.
	 */
	@Transient
	public Serializable getPK() {
		// Builds a new key object on every call from the values held at that moment. A key taken
		// earlier does not follow later setter calls, so call getPK again after changing concurso,
		// avaliacao or chave.
		Ly_avaliacao_concursoId pk =
			new Ly_avaliacao_concursoId();
		pk.setConcurso(getConcurso());
		pk.setAvaliacao(getAvaliacao());
		pk.setChave(getChave());

		return pk;
	}
}
