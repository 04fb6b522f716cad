package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe Ly_contrato
 * Mapeia a tabela LY_CONTRATO
 */
@Entity
@Table(name="LY_CONTRATO")
public class Ly_contrato extends Entidade implements Serializable {
	/**
	 * The CONTRATO string alone is the key, and getPK returns that String directly.
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="CONTRATO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getContrato() {
		return super.getString("contrato");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param contrato
	 */
	public void setContrato(String contrato) {
		super.put("contrato",contrato);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="DESCRICAO", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		super.put("descricao",descricao);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="DOCUMENTO", nullable=false)
    @NotNull
	public byte[] getDocumento() {
		// The cast throws ClassCastException if anything other than a byte[] is stored under
		// "documento". Within this class, only setDocumento writes that key. A null value passes
		// the cast and comes back as null.
		return (byte[]) super.get("documento");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param documento
	 */
	public void setDocumento(byte[] documento) {
		super.put("documento",documento);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="EXTENSAO", length=10)
    @Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getExtensao() {
		return super.getString("extensao");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param extensao
	 */
	public void setExtensao(String extensao) {
		super.put("extensao",extensao);
	}

	
	/**
	 * Obtem a chave primária da entidade
	 * @return instância de chave primária
	 */
	@Transient
	public Serializable getPK() {
		return getContrato();
	}
}
