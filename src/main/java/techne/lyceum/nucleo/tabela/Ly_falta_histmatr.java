/*
 * Maps table LY_FALTA_HISTMATR, but keeps no fields of its own: each setter stores its value in
 * the Entidade superclass under a lowercase string key, and each getter reads that key back
 * through a typed accessor. The six getters marked @Id form the composite key, which @IdClass ties
 * to Ly_falta_histmatrId. getPK copies those six values into a fresh key object. FALTAS is rounded
 * to four decimals on the way in. Five optional text columns of up to 2000 characters complete the
 * row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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

@Entity
@IdClass(Ly_falta_histmatrId.class)
@Table(name="LY_FALTA_HISTMATR"
)
public class Ly_falta_histmatr extends Entidade implements Serializable {


	/**
	 * Fixed version id; Serializable is declared alongside the Entidade base.
	 */
	private static final long serialVersionUID = 1L;
	

	
    
    




    /**
     * The string passed to put in each setter must be the same one read by its getter, or the
     * getter will not see the stored value.
     */
    @Id 

    
    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAluno() {
        // Typed read from the superclass storage under "aluno", the same key setAluno writes.
        return super.getString("aluno");
    }
    
    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }
    
@Id


    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    @NotNull
    @Digits(integer=3, fraction=0)
    public Short getOrdem() {
        return super.getShort("ordem");
    }
    
    public void setOrdem(Short ordem) {
        super.put("ordem", ordem);
    }
    
@Id


    @Column(name="ANO", nullable=false, precision=4, scale=0)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        return super.getShort("ano");
    }
    
    public void setAno(Short ano) {
        super.put("ano", ano);
    }
    
/**
 * SEMESTRE is a Byte limited to two digits, so 100..127 fail validation.
 */
@Id


    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }
    
    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }
    
@Id


    @Column(name="DISCIPLINA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }
    
    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }
    
/**
 * FREQ_ID is the last key column, at most 4 characters.
 */
@Id


    @Column(name="FREQ_ID", nullable=false, length=4)
    @NotNull
    @Size(max=4, message="deve ter no máximo {max} caracteres")
    public String getFreq_id() {
        return super.getString("freq_id");
    }
    
    public void setFreq_id(String freq_id) {
        super.put("freq_id", freq_id);
    }
    
    

    /**
     * The only required non-key column; it is a decimal with up to four fraction digits.
     */
    @Column(name="FALTAS", nullable=false, precision=12, scale=4)
    @NotNull
    @Digits(integer=12, fraction=4)
    public BigDecimal getFaltas() {
        return super.getBigDecimal("faltas");
    }
    
    public void setFaltas(BigDecimal faltas) {
        // Rounds to scale 4 with HALF_UP: 1.23455 becomes 1.2346 and 2 becomes 2.0000; null is
        // passed through as null instead of calling setScale on it.
        super.put("faltas", faltas == null ? null : faltas.setScale(4, RoundingMode.HALF_UP));
    }
    
    

    @Column(name="FL_FIELD_01", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        return super.getString("fl_field_01");
    }
    
    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }
    
    

    @Column(name="FL_FIELD_02", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }
    
    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }
    
    

    @Column(name="FL_FIELD_03", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }
    
    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }
    
    

    @Column(name="FL_FIELD_04", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }
    
    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }
    
    

    @Column(name="FL_FIELD_05", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }
    
    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }
    
    

    @Transient
    public Serializable getPK() {
    	// Each call builds a new key from the current values, so later changes to the entity do
    	// not alter a key returned earlier; any unset key property is copied as null.
    	Ly_falta_histmatrId pk = new Ly_falta_histmatrId();
    	
    	pk.setAluno(getAluno());
    	pk.setOrdem(getOrdem());
    	pk.setAno(getAno());
    	pk.setSemestre(getSemestre());
    	pk.setDisciplina(getDisciplina());
    	pk.setFreq_id(getFreq_id());
    	
        return pk;
    }
    
    



}
