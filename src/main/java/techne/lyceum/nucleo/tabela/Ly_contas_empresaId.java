package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/** 
 * Classe Ly_contas_empresaId
 * Mapeia a chave primária da tabela LY_CONTAS_EMPRESA 
 */ 
@Embeddable 
public class Ly_contas_empresaId implements Serializable {
	private static final long serialVersionUID = 1L; 
	private String empresa;
	private Long chave;

	/**
	 * Construtor com todos os campos da chave primária.
	 * @param empresa 
	 * @param chave 
	 */
	public Ly_contas_empresaId(
			String empresa
			,Long chave
	) {
		this.empresa = empresa;
		this.chave = chave;
	}

	/**
	 * JPA needs this public no-argument constructor to create key objects.
	 */
	public Ly_contas_empresaId() {
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="EMPRESA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEmpresa() {
		return this.empresa;
	}

	/**
	 * Altera o valor desta propriedade
	 * @param empresa 
	 */  
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		// Chave has no @NotNull, matching the entity, because the database supplies it on insert.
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
		if (this == other) return true;
		if (!(other instanceof Ly_contas_empresaId)) return false;
		Ly_contas_empresaId that = (Ly_contas_empresaId) other;
		return (empresa == null ? that.empresa == null : empresa.equals(that.empresa))
				&& (chave == null ? that.chave == null : chave.equals(that.chave));
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (empresa == null ? 0 : empresa.hashCode());
		result = 31 * result + (chave == null ? 0 : chave.hashCode());
		return result;
	}
}
