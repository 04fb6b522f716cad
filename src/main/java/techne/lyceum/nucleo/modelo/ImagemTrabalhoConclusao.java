/*
 * Maps the file stored for a student's trabalhoConclusao, one row per TrabalhoConclusao, with
 * ALUNO as the shared key. The accessors carry the mapping, so Hibernate goes through them. The
 * file bytes, name, size, type, date and title are plain columns set by the caller. When the
 * entity is persisted, the foreign generator copies the key from trabalhoConclusao into aluno.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Arquivo do trabalho de conclusao do aluno (LY_IMAGEM_TRAB_CONCL). */
@Entity
@Table(name = "LY_IMAGEM_TRAB_CONCL")
public class ImagemTrabalhoConclusao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private TrabalhoConclusao trabalhoConclusao;
	private String nomeArq;
	/**
	 * Size is stored separately from the file. Nothing here keeps it equal to arquivo.length, so
	 * callers set both together, for example a 2048-byte array with tamanho 2048.
	 */
	private Long tamanho;
	private String tipo;
	/**
	 * Held and returned by reference, not copied.
	 */
	private byte[] arquivo;
	private Date data;
	private String titulo;

	public ImagemTrabalhoConclusao() {
	}

	/**
	 * aluno is not a parameter because it is filled from trabalhoConclusao's identifier when the
	 * entity is persisted, so trabalhoConclusao needs to be set.
	 */
	public ImagemTrabalhoConclusao(TrabalhoConclusao trabalhoConclusao, String nomeArq, Long tamanho, String tipo, byte[] arquivo, Date data, String titulo) {
		this.trabalhoConclusao = trabalhoConclusao;
		this.nomeArq = nomeArq;
		this.tamanho = tamanho;
		this.tipo = tipo;
		this.arquivo = arquivo;
		this.data = data;
		this.titulo = titulo;
	}

	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "trabalhoConclusao"))
	@GeneratedValue(generator = "generator")
	@Column(name = "ALUNO", unique = true, nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Lazy one-to-one joined by primary key: it loads the TrabalhoConclusao row with the same key,
	 * only on first access inside a session.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public TrabalhoConclusao getTrabalhoConclusao() {
		return this.trabalhoConclusao;
	}

	public void setTrabalhoConclusao(TrabalhoConclusao trabalhoConclusao) {
		this.trabalhoConclusao = trabalhoConclusao;
	}

	@Column(name = "NOME_ARQ", length = 100)
	public String getNomeArq() {
		return this.nomeArq;
	}

	public void setNomeArq(String nomeArq) {
		this.nomeArq = nomeArq;
	}

	@Column(name = "TAMANHO", precision = 15, scale = 0)
	public Long getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(Long tamanho) {
		this.tamanho = tamanho;
	}

	@Column(name = "TIPO", length = 50)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "ARQUIVO")
	public byte[] getArquivo() {
		return this.arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "TITULO", length = 50)
	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
}
