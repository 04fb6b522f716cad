/*
 * Maps one row of LY_CODCOMPOSICAO_ALUNO, keyed by unidade plus ordem through an embedded
 * CodcomposicaoAlunoId, holding a one-character tipo, a campo of up to 20 characters and two
 * three-digit numbers, tamanho and posicaoInicial. All four non-key columns are non-nullable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CODCOMPOSICAO_ALUNO")
public class CodcomposicaoAluno implements Serializable {

	private static final long serialVersionUID = 1L;

	private CodcomposicaoAlunoId id;
	private char tipo;
	private String campo;
	private short tamanho;
	private short posicaoInicial;

	public CodcomposicaoAluno() {
	}

	public CodcomposicaoAluno(CodcomposicaoAlunoId id, char tipo,
			String campo, short tamanho, short posicaoInicial) {
		this.id = id;
		this.tipo = tipo;
		this.campo = campo;
		this.tamanho = tamanho;
		this.posicaoInicial = posicaoInicial;
	}

	/**
	 * The overrides name the key properties unidade and ordem; ordem is limited to two digits, so
	 * its largest value is 99.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", nullable = false, length = 20)),
		@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)) })
	public CodcomposicaoAlunoId getId() {
		return this.id;
	}

	public void setId(CodcomposicaoAlunoId id) {
		this.id = id;
	}

	@Column(name = "TIPO", nullable = false, length = 1)
	public char getTipo() {
		return this.tipo;
	}

	public void setTipo(char tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CAMPO", nullable = false, length = 20)
	public String getCampo() {
		return this.campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	/**
	 * Both short columns hold up to three digits (999), well within short's range; as primitives
	 * they read 0 when never set.
	 */
	@Column(name = "TAMANHO", nullable = false, precision = 3, scale = 0)
	public short getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(short tamanho) {
		this.tamanho = tamanho;
	}

	@Column(name = "POSICAO_INICIAL", nullable = false, precision = 3, scale = 0)
	public short getPosicaoInicial() {
		return this.posicaoInicial;
	}

	public void setPosicaoInicial(short posicaoInicial) {
		this.posicaoInicial = posicaoInicial;
	}

}
