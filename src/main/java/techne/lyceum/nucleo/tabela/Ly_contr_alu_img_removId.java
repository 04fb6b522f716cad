package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/** 
 * Classe Ly_contr_alu_img_removId
 * Mapeia a chave primária da tabela LY_CONTR_ALU_IMG_REMOV 
 */ 
@Embeddable 
public class Ly_contr_alu_img_removId implements Serializable {
	private static final long serialVersionUID = 1L; 
	private String aluno;
	private Short ano;
	private Byte periodo;
	private Long chave;

	/**
	 * Construtor com todos os campos da chave primária.
	 * @param aluno 
	 * @param ano 
	 * @param periodo 
	 * @param chave 
	 */
	public Ly_contr_alu_img_removId(
			String aluno
			,Short ano
			,Byte periodo
			,Long chave
	) {
		// Arguments are stored unchecked. Nulls pass here and are caught only by @NotNull
		// validation.
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.chave = chave;
	}

	/**
	 * JPA requires this public no-argument constructor for key classes.
	 */
	public Ly_contr_alu_img_removId() {
	}

	/** 
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return this.aluno;
	}

	/** 
	 * Altera o valor desta propriedade
	 * @param aluno 
	 */  
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/** 
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return this.ano;
	}

	/** 
	 * Altera o valor desta propriedade
	 * @param ano 
	 */  
	public void setAno(Short ano) {
		this.ano = ano;
	}

	/** 
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	/** 
	 * Altera o valor desta propriedade
	 * @param periodo 
	 */  
	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	/** 
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return this.chave;
	}

	/** 
	 * Altera o valor desta propriedade
	 * @param chave 
	 */  
	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_contr_alu_img_removId)) {
			return false;
		}
		Ly_contr_alu_img_removId o = (Ly_contr_alu_img_removId) other;
		return igual(this.aluno, o.aluno)
				&& igual(this.ano, o.ano)
				&& igual(this.periodo, o.periodo)
				&& igual(this.chave, o.chave);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 31 * result + (ano == null ? 0 : ano.hashCode());
		result = 31 * result + (periodo == null ? 0 : periodo.hashCode());
		result = 31 * result + (chave == null ? 0 : chave.hashCode());
		return result;
	}

	private static boolean igual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
