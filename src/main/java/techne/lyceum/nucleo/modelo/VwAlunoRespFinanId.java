/*
 * Holds the five values that identify a VW_ALUNO_RESP_FINAN row and supplies the value equality
 * that a composite key needs. The provider fills the key through the setters and compares keys
 * with equals and hashCode. Both methods use the same five properties, so equal keys always
 * produce equal hashes. String parts compare by content and treat two nulls as equal; ano and
 * periodo are primitives and compare with ==.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VwAlunoRespFinanId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String resp;
    private String aluno;
    /**
     * A short fits the 4-digit ANO column, and a byte fits PERIODO's 2 digits.
     */
    private short ano;
    private byte periodo;
    private String especial;

    public VwAlunoRespFinanId() {
    }

    public VwAlunoRespFinanId(String resp, String aluno, short ano, byte periodo, String especial) {
       this.resp = resp;
       this.aluno = aluno;
       this.ano = ano;
       this.periodo = periodo;
       this.especial = especial;
    }
   

    @Column(name="RESP", nullable=false, length=20)
    public String getResp() {
        return this.resp;
    }
    
    public void setResp(String resp) {
        this.resp = resp;
    }

    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        return this.ano;
    }
    
    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    @Column(name="ESPECIAL", nullable=false, length=1)
    public String getEspecial() {
        return this.especial;
    }
    
    public void setEspecial(String especial) {
        this.especial = especial;
    }


   /**
    * A null on one side and a value on the other makes the keys unequal, and the instanceof test
    * also accepts subclasses.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof VwAlunoRespFinanId) ) return false;
		 VwAlunoRespFinanId castOther = ( VwAlunoRespFinanId ) other; 
         
		 return ( (this.getResp()==castOther.getResp()) || ( this.getResp()!=null && castOther.getResp()!=null && this.getResp().equals(castOther.getResp()) ) )
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getPeriodo()==castOther.getPeriodo())
 && ( (this.getEspecial()==castOther.getEspecial()) || ( this.getEspecial()!=null && castOther.getEspecial()!=null && this.getEspecial().equals(castOther.getEspecial()) ) );
   }
   
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getResp() == null ? 0 : this.getResp().hashCode() );
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         // Primitive parts widen to int and are added directly. Example: with resp, aluno and
         // especial null, ano 2010 and periodo 1, result goes 17, 629, 23273, 863111, 31935108 and
         // ends at 1181598996.
         result = 37 * result + this.getAno();
         result = 37 * result + this.getPeriodo();
         result = 37 * result + ( getEspecial() == null ? 0 : this.getEspecial().hashCode() );
         return result;
   }   


}
