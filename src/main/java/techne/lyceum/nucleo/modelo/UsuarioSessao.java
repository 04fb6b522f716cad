/*
 * Entity with one row per SESSAO_ID in LY_USUARIO_SESSAO, recording the session's user and five
 * one-character flags. Every column is declared non-null, and the id and flags are primitives. A
 * default-constructed instance therefore holds 0 and the NUL character until set, and those values
 * would be written as they are.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_USUARIO_SESSAO")
public class UsuarioSessao implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The column holds at most 10 digits (precision 10, scale 0), which is narrower than the range
	 * of a Java long.
	 */
	private long sessaoId;
	private String usuario;
	/**
	 * Each char field maps to a one-character column; the code assigns no meaning to particular
	 * values.
	 */
	private char privil;
	private char restricaoSimnao;
	private char restricaoUnidade;
	private char restricaoCurso;
	private char restricaoUnidFis;

	public UsuarioSessao() {
	}

	/**
	 * Fills every column, since all of them are non-nullable.
	 */
	public UsuarioSessao(long sessaoId, String usuario, char privil,
			char restricaoSimnao, char restricaoUnidade, char restricaoCurso,
			char restricaoUnidFis) {
		this.sessaoId = sessaoId;
		this.usuario = usuario;
		this.privil = privil;
		this.restricaoSimnao = restricaoSimnao;
		this.restricaoUnidade = restricaoUnidade;
		this.restricaoCurso = restricaoCurso;
		this.restricaoUnidFis = restricaoUnidFis;
	}

	@Id
	@Column(name = "SESSAO_ID", unique = true, nullable = false, precision = 10, scale = 0)
	public long getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(long sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "PRIVIL", nullable = false, length = 1)
	public char getPrivil() {
		return this.privil;
	}

	public void setPrivil(char privil) {
		this.privil = privil;
	}

	@Column(name = "RESTRICAO_SIMNAO", nullable = false, length = 1)
	public char getRestricaoSimnao() {
		return this.restricaoSimnao;
	}

	public void setRestricaoSimnao(char restricaoSimnao) {
		this.restricaoSimnao = restricaoSimnao;
	}

	@Column(name = "RESTRICAO_UNIDADE", nullable = false, length = 1)
	public char getRestricaoUnidade() {
		return this.restricaoUnidade;
	}

	public void setRestricaoUnidade(char restricaoUnidade) {
		this.restricaoUnidade = restricaoUnidade;
	}

	@Column(name = "RESTRICAO_CURSO", nullable = false, length = 1)
	public char getRestricaoCurso() {
		return this.restricaoCurso;
	}

	public void setRestricaoCurso(char restricaoCurso) {
		this.restricaoCurso = restricaoCurso;
	}

	@Column(name = "RESTRICAO_UNID_FIS", nullable = false, length = 1)
	public char getRestricaoUnidFis() {
		return this.restricaoUnidFis;
	}

	public void setRestricaoUnidFis(char restricaoUnidFis) {
		this.restricaoUnidFis = restricaoUnidFis;
	}

}
