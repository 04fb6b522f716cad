/*
 * Maps a LY_RESPOSTA_AUX row to a JPA entity that keeps its state in private fields instead of the
 * Entidade store. It has no @NotNull or @Size annotations, so required columns and lengths are
 * declared only through @Column. Because the annotations are on the getters, JPA uses property
 * access and moves values through the getters and setters. Two constructors fill the fields
 * directly: the shorter one sets only the required columns, and the longer one sets every column.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Ly_resposta_aux entidade
 *
 */
@Entity
@Table(name = "LY_RESPOSTA_AUX")
public class Ly_resposta_aux implements Serializable {

	/**
	 * chave and questao are primitive long, so an unset value is 0 rather than null.
	 */
	private long chave;
	private String tipo_questionario;
	private String questionario;
	private String aplicacao;
	private long questao;
	private String avaliador;
	private Date data;
	private String resposta_subjetiva;
	private String tipo_objeto;
	private String avaliado;
	private String avaliado2;
	private String avaliado3;
	private String avaliado4;
	private String avaliado5;

	/**
	 * JPA needs the no-argument constructor to create instances when loading rows.
	 */
	public Ly_resposta_aux() {}

	/**
	 * Sets exactly the eight columns marked nullable = false, including chave. resposta_subjetiva
	 * and avaliado through avaliado5 stay null.
	 */
	public Ly_resposta_aux(long chave, String tipo_questionario,
			String questionario, String aplicacao, long questao,
			String avaliador, Date data, String tipo_objeto) {
		this.chave = chave;
		this.tipo_questionario = tipo_questionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
		this.questao = questao;
		this.avaliador = avaliador;
		this.data = data;
		this.tipo_objeto = tipo_objeto;
	}

	/**
	 * Sets all fourteen mapped fields. Arguments are positional, so tipo_objeto comes after
	 * resposta_subjetiva here but last in the shorter constructor.
	 */
	public Ly_resposta_aux(long chave, String tipo_questionario,
			String questionario, String aplicacao, long questao,
			String avaliador, Date data, String resposta_subjetiva,
			String tipo_objeto, String avaliado, String avaliado2,
			String avaliado3, String avaliado4, String avaliado5) {
		this.chave = chave;
		this.tipo_questionario = tipo_questionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
		this.questao = questao;
		this.avaliador = avaliador;
		this.data = data;
		this.resposta_subjetiva = resposta_subjetiva;
		this.tipo_objeto = tipo_objeto;
		this.avaliado = avaliado;
		this.avaliado2 = avaliado2;
		this.avaliado3 = avaliado3;
		this.avaliado4 = avaliado4;
		this.avaliado5 = avaliado5;
	}

	/**
	 * With IDENTITY, the database assigns the key on insert. Since the field is a primitive, a new
	 * instance reports 0 until a value is set or assigned.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)	
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
	public String getTipo_questionario() {
		return this.tipo_questionario;
	}

	public void setTipo_questionario(String tipo_questionario) {
		this.tipo_questionario = tipo_questionario;
	}

	@Column(name = "QUESTIONARIO", nullable = false, length = 20)
	public String getQuestionario() {
		return this.questionario;
	}

	public void setQuestionario(String questionario) {
		this.questionario = questionario;
	}

	@Column(name = "APLICACAO", nullable = false, length = 20)
	public String getAplicacao() {
		return this.aplicacao;
	}

	public void setAplicacao(String aplicacao) {
		this.aplicacao = aplicacao;
	}

	@Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
	public long getQuestao() {
		return this.questao;
	}

	public void setQuestao(long questao) {
		this.questao = questao;
	}

	@Column(name = "AVALIADOR", nullable = false, length = 80)
	public String getAvaliador() {
		return this.avaliador;
	}

	public void setAvaliador(String avaliador) {
		this.avaliador = avaliador;
	}
	
	/**
	 * TIMESTAMP keeps both the date and the time of day when data is written and read.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "RESPOSTA_SUBJETIVA", length = 2000)
	public String getResposta_subjetiva() {
		return this.resposta_subjetiva;
	}

	public void setResposta_subjetiva(String resposta_subjetiva) {
		this.resposta_subjetiva = resposta_subjetiva;
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipo_objeto() {
		return this.tipo_objeto;
	}

	public void setTipo_objeto(String tipo_objeto) {
		this.tipo_objeto = tipo_objeto;
	}

	/**
	 * First of five optional avaliado columns, each nullable and up to 80 characters, the same
	 * length as avaliador.
	 */
	@Column(name = "AVALIADO", length = 80)
	public String getAvaliado() {
		return this.avaliado;
	}

	public void setAvaliado(String avaliado) {
		this.avaliado = avaliado;
	}

	@Column(name = "AVALIADO2", length = 80)
	public String getAvaliado2() {
		return this.avaliado2;
	}

	public void setAvaliado2(String avaliado2) {
		this.avaliado2 = avaliado2;
	}

	@Column(name = "AVALIADO3", length = 80)
	public String getAvaliado3() {
		return this.avaliado3;
	}

	public void setAvaliado3(String avaliado3) {
		this.avaliado3 = avaliado3;
	}

	@Column(name = "AVALIADO4", length = 80)
	public String getAvaliado4() {
		return this.avaliado4;
	}

	public void setAvaliado4(String avaliado4) {
		this.avaliado4 = avaliado4;
	}

	@Column(name = "AVALIADO5", length = 80)
	public String getAvaliado5() {
		return this.avaliado5;
	}

	public void setAvaliado5(String avaliado5) {
		this.avaliado5 = avaliado5;
	}

}
