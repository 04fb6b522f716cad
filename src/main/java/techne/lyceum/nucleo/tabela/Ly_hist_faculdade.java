/*
 * Maps one row of LY_HIST_FACULDADE, a student's history at an earlier college, as a JPA entity
 * keyed by the pair aluno plus ordem through the Ly_hist_faculdadeId id class. The class declares
 * no instance fields of its own. Every getter reads from, and every setter writes to, the value
 * store inherited from Entidade under a lowercase key equal to the column name. The mapping
 * annotations sit on the getters, so the provider reads and writes state through these accessors.
 * getPK rebuilds the composite key from the two key properties whenever it is asked.
 */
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
 * Histórico de faculdades anteriores
 */
@Entity
@IdClass(Ly_hist_faculdadeId.class)
@Table(name="LY_HIST_FACULDADE")
public class Ly_hist_faculdade extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

    /**
     * Aluno
     */
	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getAluno() {
	    // Reads the value stored under "aluno" in the inherited store. The key must match the one
	    // the setter writes exactly, or the getter returns whatever sits under the other key.
	    return super.getString("aluno");
    }
    public void setAluno(String aluno) {
        // The value is put into the inherited store unchecked; the length and not-null limits
        // above are applied only when bean validation runs.
        super.put("aluno", aluno);
    }
	
    /**
     * Ordem de preenchimento e prioridade
     */
	@Id
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
    public Short getOrdem() {
	    // A three-digit integer column goes into a Short, since 999 fits well inside Short's range
	    // of 32767. Together with aluno it identifies the row, so one student can have several
	    // earlier colleges told apart by this number.
	    return super.getShort("ordem");
    }
    public void setOrdem(Short ordem) {
        super.put("ordem", ordem);
    }
	
    /**
     * Outra Faculdade
     */
	@Column(name="OUTRA_FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getOutra_faculdade() {
	    // A required column that is not part of the key, so changing it does not change the
	    // entity's identity.
	    return super.getString("outra_faculdade");
    }
    public void setOutra_faculdade(String outra_faculdade) {
        super.put("outra_faculdade", outra_faculdade);
    }
	
    /**
     * Curso
     */
	@Column(name="CURSO", length=300)
	@Size(max=300,message="deve ter no máximo {max} caracteres")
    public String getCurso() {
	    // Optional column, so null is allowed here; only values longer than 300 characters fail
	    // validation.
	    return super.getString("curso");
    }
    public void setCurso(String curso) {
        super.put("curso", curso);
    }
	
    /**
     * Nome da Época que Estudou
     */
	@Column(name="NOME_EPOCA_ESTUDOU", length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
    public String getNome_epoca_estudou() {
	    return super.getString("nome_epoca_estudou");
    }
    public void setNome_epoca_estudou(String nome_epoca_estudou) {
        super.put("nome_epoca_estudou", nome_epoca_estudou);
    }
	
    /**
     * Número da Ata
     */
	@Column(name="NUMERO_ATA", precision=10, scale=0)
	@Digits(integer=10,fraction=0)
    public Long getNumero_ata() {
	    // Ten digits can reach 9,999,999,999, which is past Integer.MAX_VALUE (2,147,483,647), so
	    // the value is held as a Long.
	    return super.getLong("numero_ata");
    }
    public void setNumero_ata(Long numero_ata) {
        super.put("numero_ata", numero_ata);
    }
	
    /**
     * Data da Ata
     */
	@Column(name="DATA_ATA", length=14)
	@Size(max=14,message="deve ter no máximo {max} caracteres")
    public String getData_ata() {
	    // The act's date is kept as text of up to 14 characters rather than as a Date, so no
	    // parsing or format check is done here.
	    return super.getString("data_ata");
    }
    public void setData_ata(String data_ata) {
        super.put("data_ata", data_ata);
    }
	
    /**
     * Qual a modalidade cursada da na faculdade anterior
     */
	@Column(name="MODALIDADE", length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getModalidade() {
	    // Free text of up to 20 characters; the mapping does not limit it to a fixed set of
	    // values.
	    return super.getString("modalidade");
    }
    public void setModalidade(String modalidade) {
        super.put("modalidade", modalidade);
    }
	
    /**
     * Número da Lei regente da Instituição
     */
	@Column(name="LEI_REGENTE", length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
    public String getLei_regente() {
	    return super.getString("lei_regente");
    }
    public void setLei_regente(String lei_regente) {
        super.put("lei_regente", lei_regente);
    }
	
    /**
     * FL_FIELD_01
     */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
	    // First of ten generic text columns, FL_FIELD_01 through FL_FIELD_10, each optional and
	    // capped at 2000 characters, and each mapped with the same get/put pattern under its own
	    // key.
	    return super.getString("fl_field_01");
    }
    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }
	
    /**
     * FL_FIELD_02
     */
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
	    return super.getString("fl_field_02");
    }
    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }
	
    /**
     * FL_FIELD_03
     */
	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
	    return super.getString("fl_field_03");
    }
    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }
	
    /**
     * FL_FIELD_04
     */
	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
	    return super.getString("fl_field_04");
    }
    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }
	
    /**
     * FL_FIELD_05
     */
	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
	    return super.getString("fl_field_05");
    }
    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }
	
    /**
     * FL_FIELD_06
     */
	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
	    return super.getString("fl_field_06");
    }
    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }
	
    /**
     * FL_FIELD_07
     */
	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
	    return super.getString("fl_field_07");
    }
    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }
	
    /**
     * FL_FIELD_08
     */
	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
	    return super.getString("fl_field_08");
    }
    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }
	
    /**
     * FL_FIELD_09
     */
	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
	    return super.getString("fl_field_09");
    }
    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }
	
    /**
     * FL_FIELD_10
     */
	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
	    return super.getString("fl_field_10");
    }
    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }

	/**
	 * Transient stops the provider from treating getPK as a persistent property, which it would
	 * otherwise do under property access.
	 */
	@Transient
    public Serializable getPK() {
		// A new key object is built on every call, so changing the returned key never alters this
		// entity's stored values.
		Ly_hist_faculdadeId pk=new Ly_hist_faculdadeId();
		pk.setAluno(this.getAluno());
		// If either key property has not been set yet, the returned key holds null for it. It then
		// equals only another key whose matching part is also null.
		pk.setOrdem(this.getOrdem());
	    return pk;
    }
}
