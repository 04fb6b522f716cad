package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/** 
 * Classe Ly_contr_alu_img_remov
 * Mapeia a tabela LY_CONTR_ALU_IMG_REMOV 
 */ 
@Entity
@IdClass(Ly_contr_alu_img_removId.class)
@Table(name="LY_CONTR_ALU_IMG_REMOV")
public class Ly_contr_alu_img_remov extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param aluno
	 */
	public void setAluno(String aluno) {
		super.put("aluno",aluno);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    @NotNull
    @Digits(integer=4, fraction=0)
	public Short getAno() {
		// Short is enough for four digits, since 9999 is below the Short maximum of 32767.
		return super.getShort("ano");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param ano
	 */
	public void setAno(Short ano) {
		super.put("ano",ano);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		// Byte is enough for two digits, since 99 is below the Byte maximum of 127. @Digits still
		// accepts values down to -99.
		return super.getByte("periodo");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param periodo
	 */
	public void setPeriodo(Byte periodo) {
		super.put("periodo",periodo);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="CHAVE", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param chave
	 */
	public void setChave(Long chave) {
		super.put("chave",chave);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="IMAGEM", nullable=false, length=2147483647)
    @NotNull
    @Size(max=2147483647, message="deve ter no máximo {max} caracteres")
	public String getImagem() {
		// The limit equals Integer.MAX_VALUE, and no String can be longer. So @Size never rejects
		// a value here, and only @NotNull constrains imagem.
		return super.getString("imagem");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param imagem
	 */
	public void setImagem(String imagem) {
		super.put("imagem",imagem);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="CODIGO_HASH", nullable=false, length=32)
    @NotNull
    @Size(max=32, message="deve ter no máximo {max} caracteres")
	public String getCodigo_hash() {
		return super.getString("codigo_hash");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param codigo_hash
	 */
	public void setCodigo_hash(String codigo_hash) {
		super.put("codigo_hash",codigo_hash);
	}

	
	/**
	 * Obtem a chave primária da entidade
	 * @return instância de chave primária
	 */
	@Transient
	public Serializable getPK() {
		Ly_contr_alu_img_removId pk = new Ly_contr_alu_img_removId();
		pk.setAluno(getAluno());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setChave(getChave());
		return pk;
	}
}
