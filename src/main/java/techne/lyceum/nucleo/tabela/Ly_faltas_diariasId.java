/*
 * Holds the five key values of LY_FALTAS_DIARIAS. ano, periodo and num_func are primitives, while
 * aluno and data are references that may be null. equals compares primitives with == and
 * references null-safely. hashCode folds the same five values into an int with a 17/37
 * multiply-add scheme.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_faltas_diariasId implements Serializable {


	/**
	 * Primitives default to 0, so a key made with the no-arg constructor has ano, periodo and
	 * num_func at 0 and aluno and data null.
	 */
	private short ano;
     private byte periodo;
     private String aluno;
     private long num_func;
     private Date data;

    public Ly_faltas_diariasId() {
    }

	
    /**
     * Argument order follows the field order; num_func is a long, so an int argument widens
     * silently.
     */
    public Ly_faltas_diariasId(short ano, byte periodo, String aluno, long num_func, Date data) {
        this.ano = ano;
        this.periodo = periodo;
        this.aluno = aluno;
        this.num_func = num_func;
        this.data = data;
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
    
    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }
    
    @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
    public long getNum_func() {
        return this.num_func;
    }
    
    public void setNum_func(long num_func) {
        this.num_func = num_func;
    }
    
    @Column(name="DATA", nullable=false, length=23)
    public Date getData() {
        return this.data;
    }
    
    public void setData(Date data) {
        this.data = data;
    }


   /**
    * Two null aluno or data values are equal through the == branch; otherwise String.equals and
    * Date.equals decide, and Date.equals compares millisecond times.
    */
   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof Ly_faltas_diariasId) ) return false;
		 Ly_faltas_diariasId castOther = ( Ly_faltas_diariasId ) other; 
         
		 return (this.getAno()==castOther.getAno())
 && (this.getPeriodo()==castOther.getPeriodo())
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && (this.getNum_func()==castOther.getNum_func())
 && ( (this.getData()==castOther.getData()) || ( this.getData()!=null && castOther.getData()!=null && this.getData().equals(castOther.getData()) ) );
   }
   
   @Override
   public int hashCode() {
         int result = 17;
         
         // Starts from 17 and multiplies by 37 before each addition; with ano 5 and periodo 2 the
         // value goes 634, then 23460.
         result = 37 * result + (int) this.getAno();
         result = 37 * result + (int) this.getPeriodo();
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         // The cast keeps only the low 32 bits, so num_func 4294967297 and 1 add the same amount;
         // equals still tells them apart.
         result = 37 * result + (int) this.getNum_func();
         // Date.hashCode is derived from its time value, which keeps it consistent with
         // Date.equals used above.
         result = 37 * result + ( getData() == null ? 0 : this.getData().hashCode() );
         return result;
   }   


}
