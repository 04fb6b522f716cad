/*
 * Maps LY_PLANO_ESTUDO as a JPA entity keyed by ano, periodo and aluno through @IdClass, with
 * optional horas_aula, creditos and qtde_discip. Values pass through Entidade's keyed getters and
 * put. creditos is rounded to two decimals on the way in, and getPK copies the three key values
 * into a new Ly_plano_estudoId.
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
@IdClass(Ly_plano_estudoId.class)
@Table(name="LY_PLANO_ESTUDO")
public class Ly_plano_estudo extends Entidade implements Serializable {
      private static final long serialVersionUID = 1L;
      
      @Id
      @Column(name="ANO", nullable=false, precision=4, scale=0)
      @NotNull
      @Digits(integer=4, fraction=0)
      public Short getAno() { return super.getShort("ano"); }
      
      public void setAno(Short ano) { super.put("ano", ano); }
      
      @Id
      @Column(name="PERIODO", nullable=false, precision=2, scale=0)
      @NotNull
      @Digits(integer=2, fraction=0)
      public Byte getPeriodo() { return super.getByte("periodo"); }
      
      public void setPeriodo(Byte periodo) { super.put("periodo", periodo); }
      
      @Id
      @Column(name="ALUNO", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getAluno() { return super.getString("aluno"); }
      
      public void setAluno(String aluno) { super.put("aluno", aluno); }
      
      @Column(name="HORAS_AULA", precision=3, scale=0)
      @Digits(integer=3, fraction=0)
      public Short getHoras_aula() { return super.getShort("horas_aula"); }
      
      public void setHoras_aula(Short horas_aula) { super.put("horas_aula", horas_aula); }
      
      @Column(name="CREDITOS", precision=10, scale=2)
      @Digits(integer=10, fraction=2)
      public BigDecimal getCreditos() { return super.getBigDecimal("creditos"); }
      
      public void setCreditos(BigDecimal creditos) { super.put("creditos", creditos == null ? null : creditos.setScale(2, RoundingMode.HALF_UP)); }
      
      @Column(name="QTDE_DISCIP", precision=3, scale=0)
      @Digits(integer=3, fraction=0)
      public Short getQtde_discip() { return super.getShort("qtde_discip"); }
      
      public void setQtde_discip(Short qtde_discip) { super.put("qtde_discip", qtde_discip); }
      
      @Transient
      public Serializable getPK() {
        Ly_plano_estudoId id= new Ly_plano_estudoId();
        
        id.setAno(this.getAno());
        id.setPeriodo(this.getPeriodo());
        id.setAluno(this.getAluno());
        
        return id;
      }
}
