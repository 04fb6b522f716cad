/*
 * Maps LY_AVISO_ANEXO, where each row is an attached file with its name, size, extension, type,
 * raw bytes, date and title, keyed by a database-generated SEQ_AVISO_ANEXO. AVISO and ANEXO_ID are
 * stored as bare numbers with no mapped association to the notice entities that carry columns of
 * the same names. JPA goes through the annotated getters. Values live under lower-case keys
 * through the inherited put and typed getters, and getPK returns the generated sequence number.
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
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_AVISO_ANEXO")
public class Ly_aviso_anexo extends Entidade implements Serializable {
	private static final long serialVersionUID = 1;

	/**
	 * This key allows fifteen integer digits, unlike the ten allowed for AVISO below. IDENTITY
	 * leaves the value to the database at insert time.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SEQ_AVISO_ANEXO", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getSeq_aviso_anexo() {
		return getLong("seq_aviso_anexo");
	}

	public void setSeq_aviso_anexo(Long seq_aviso_anexo) {
		put("seq_aviso_anexo", seq_aviso_anexo);
	}

	@Column(name = "AVISO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAviso() {
		return getLong("aviso");
	}

	public void setAviso(Long aviso) {
		put("aviso", aviso);
	}

	@Column(name = "NOME_ARQ", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_arq() {
		return getString("nome_arq");
	}

	public void setNome_arq(String nome_arq) {
		put("nome_arq", nome_arq);
	}

	/**
	 * TAMANHO takes up to 15 integer digits, so a size of 2048 validates while 1000000000000000
	 * does not.
	 */
	@Column(name = "TAMANHO", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getTamanho() {
		return getLong("tamanho");
	}

	public void setTamanho(Long tamanho) {
		put("tamanho", tamanho);
	}

	@Column(name = "EXTENSAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getExtensao() {
		return getString("extensao");
	}

	public void setExtensao(String extensao) {
		put("extensao", extensao);
	}

	@Column(name = "TIPO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getTipo() {
		return getString("tipo");
	}

	public void setTipo(String tipo) {
		put("tipo", tipo);
	}

	/**
	 * The stored value is cast, not converted, to byte[], so anything other than a byte array or
	 * null held under "arquivo" throws ClassCastException here. setArquivo only ever stores byte
	 * arrays.
	 */
	@Column(name = "ARQUIVO")
	public byte[] getArquivo() {
		return (byte[]) get("arquivo");
	}

	public void setArquivo(byte[] arquivo) {
		put("arquivo", arquivo);
	}

	@Column(name = "DATA", length = 23)
	public Date getData() {
		return getDate("data");
	}

	public void setData(Date data) {
		put("data", data);
	}

	@Column(name = "TITULO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return getString("titulo");
	}

	public void setTitulo(String titulo) {
		put("titulo", titulo);
	}

	@Column(name = "ANEXO_ID", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getAnexo_id() {
		return getLong("anexo_id");
	}

	public void setAnexo_id(Long anexo_id) {
		put("anexo_id", anexo_id);
	}

	@Transient
	public Serializable getPK() {
		return getSeq_aviso_anexo();
	}

}
