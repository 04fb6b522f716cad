/*
 * Maps one row of LY_DOCEN_DISP_IMG_REMOV, a stored image for a docente. Its key is the docente
 * number, year, period, teaching unit and a chave that the database generates. Every property
 * lives in the inherited store under a lowercase key. getPK gathers all five key values into a
 * Ly_docen_disp_img_removId, and chave in that key stays null until the database has assigned it
 * on insert.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade Ly_docen_disp_img_remov
 * Imagens dos docentes para restaurar
 */
@Entity
@IdClass(Ly_docen_disp_img_removId.class)
@Table(name="LY_DOCEN_DISP_IMG_REMOV")
public class Ly_docen_disp_img_remov extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Docente
	 */
	@Id
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	/**
	 * Ano
	 */
	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// @Digits(integer=4) caps the year at 9999 even though a Short can hold up to 32767, so
		// 10000 fails validation.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	/**
	 * Periodo
	 */
	@Id
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		// A Byte can hold up to 127, but @Digits(integer=2) allows at most two digits, so 100 is
		// rejected.
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	/**
	 * Unidade
	 */
	@Id
	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}

	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	/**
	 * Chave
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		// With IDENTITY the database assigns this value on insert, so a new entity returns null
		// here. The column has no @NotNull, so that entity still passes validation.
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/**
	 * Data do aceite da imagem
	 */
	@Column(name="DATA_ACEITE", nullable=false, length=23)
	@NotNull
	public Date getData_aceite() {
		return super.getDate("data_aceite");
	}

	public void setData_aceite(Date data_aceite) {
		super.put("data_aceite", data_aceite);
	}

	/**
	 * Imagem da assinatura digitalizada
	 */
	@Column(name="IMAGEM", nullable=false, length=2147483647)
	@NotNull
	@Size(max=2147483647, message="deve ter no máximo {max} caracteres")
	public String getImagem() {
		// The image is held as a String, with a declared size limit of Integer.MAX_VALUE
		// characters.
		return super.getString("imagem");
	}

	public void setImagem(String imagem) {
		super.put("imagem", imagem);
	}

	/**
	 * Código hash da imagem armazenada
	 */
	@Column(name="CODIGO_HASH", length=32)
	@Size(max=32, message="deve ter no máximo {max} caracteres")
	public String getCodigo_hash() {
		return super.getString("codigo_hash");
	}

	public void setCodigo_hash(String codigo_hash) {
		super.put("codigo_hash", codigo_hash);
	}

	/**
	 * @return Ly_docen_disp_img_removId
	 */
	@Transient
	public Serializable getPK() {
		// The key parts are copied in the same order as the id constructor's parameters, and a
		// null chave is copied unchanged.
		Ly_docen_disp_img_removId pk = new Ly_docen_disp_img_removId();
		pk.setNum_func(this.getNum_func());
		pk.setAno(this.getAno());
		pk.setPeriodo(this.getPeriodo());
		pk.setUnidade_ens(this.getUnidade_ens());
		pk.setChave(this.getChave());
		return pk;
	}
}
