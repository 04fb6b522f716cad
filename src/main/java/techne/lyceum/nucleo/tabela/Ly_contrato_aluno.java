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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe Ly_contrato_aluno
 * Mapeia a tabela LY_CONTRATO_ALUNO
 */
@Entity
@Table(name="LY_CONTRATO_ALUNO")
public class Ly_contrato_aluno extends Entidade implements Serializable {
	/**
	 * ID_CONTRATO_ALUNO is a generated surrogate key. Aluno, ano and periodo are ordinary required
	 * columns, so nothing in this mapping makes that combination unique.
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 *
	 * @return valor atual ou null
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="ID_CONTRATO_ALUNO", nullable=false, precision=10, scale=0)
    @Digits(integer=10, fraction=0)
	public Long getId_contrato_aluno() {
		// There is no @NotNull because the IDENTITY column assigns the value on insert, and
		// validation runs while it is still unset.
		return super.getLong("id_contrato_aluno");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param id_contrato_aluno
	 */
	public void setId_contrato_aluno(Long id_contrato_aluno) {
		super.put("id_contrato_aluno",id_contrato_aluno);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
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
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    @NotNull
    @Digits(integer=4, fraction=0)
	public Short getAno() {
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
    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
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
    @Column(name="OFERTA_DE_CURSO", precision=10, scale=0)
    @Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param oferta_de_curso
	 */
	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso",oferta_de_curso);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="CONTRATO_ACEITO", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getContrato_aceito() {
		return super.getString("contrato_aceito");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param contrato_aceito
	 */
	public void setContrato_aceito(String contrato_aceito) {
		super.put("contrato_aceito",contrato_aceito);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="DATA_ACEITE", nullable=false, length=23)
    @NotNull
	public Date getData_aceite() {
		// Data_aceite is required even though contrato_aceito is optional. The two are not checked
		// against each other here.
		return super.getDate("data_aceite");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param data_aceite
	 */
	public void setData_aceite(Date data_aceite) {
		super.put("data_aceite",data_aceite);
	}

	/** 
	 *
	 * @return valor atual ou null
	 */
    @Column(name="PRESENCIAL", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getPresencial() {
		return super.getString("presencial");
	}

	/** 
	 * Altera o valor veiculado à chave
	 * @param presencial
	 */
	public void setPresencial(String presencial) {
		super.put("presencial",presencial);
	}

	@Transient
	public Serializable getPK() {
		// This is null before insert unless the id was set by hand. It therefore cannot identify a
		// new, unsaved entity.
		return getId_contrato_aluno();
	}
}
