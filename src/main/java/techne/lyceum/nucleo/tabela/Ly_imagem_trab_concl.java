/*
 * Maps LY_IMAGEM_TRAB_CONCL rows, one per student key, to an uploaded file with its name, size,
 * type, date and title. Because there is only one @Id column, getPK returns the student String
 * itself rather than a composite key object. Each property is stored in the inherited Entidade
 * value store under a lowercase key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_IMAGEM_TRAB_CONCL")
public class Ly_imagem_trab_concl extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
	 * Default constructor. 
	 */
    public Ly_imagem_trab_concl() {
		super();
	}
    
	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno",aluno);
	}
	
	@Column(name="NOME_ARQ", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_arq() {
		return super.getString("nome_arq");
	}
	public void setNome_arq(String nome_arq) {
		super.put("nome_arq",nome_arq);
	}
	
	/**
	 * The size may have up to fifteen digits. Nothing in this class checks it against the actual
	 * length of arquivo.
	 */
	@Column(name="TAMANHO", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getTamanho() {
		return super.getLong("tamanho");
	}
	public void setTamanho(Long tamanho) {
		super.put("tamanho",tamanho);
	}
	
	@Column(name="TIPO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}
	public void setTipo(String tipo) {
		super.put("tipo",tipo);
	}
	
		@Column(name="ARQUIVO")
	public byte[] getArquivo() {
		// The value is cast from the untyped store, so a non-byte-array value under "arquivo"
		// would throw ClassCastException here.
		return (byte[]) super.get("arquivo");
	}
	public void setArquivo(byte[] arquivo) {
		super.put("arquivo",arquivo);
	}
	
	@Column(name="DATA", length=23)
	public Date getData() {
		return super.getDate("data");
	}
	public void setData(Date data) {
		super.put("data",data);
	}
	
	@Column(name="TITULO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return super.getString("titulo");
	}
	public void setTitulo(String titulo) {
		super.put("titulo",titulo);
	}

	@Transient
    public Serializable getPK() {
		// The key is returned as a String, unlike entities with @IdClass, which return a composite
		// key object.
		return this.getAluno();
	}

}
