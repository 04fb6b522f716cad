/*
 * Maps one row of LY_BANCA_QUALIFICACAO to a JPA entity whose values live in the inherited
 * Entidade store, under lowercase keys named after the columns. Typed getters read these values
 * and setters write them through put. The key is a single ID_BANCA_QUALIFICACAO filled by a
 * database identity column, and getPK returns it as is. ALUNO, QUALIFICACAO and BANCAQUALIF are
 * required columns but are not part of the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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

 <b>Entidade persistente</b> baseada na tabela LY_BANCA_QUALIFICACAO
 
*/
@Entity
@Table(name = "LY_BANCA_QUALIFICACAO")
public class Ly_banca_qualificacao extends Entidade implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banca_qualificacao(){
      super();
   }
   
   /* gets e sets */
   
   @Column(name = "NUM_FUNC", precision = 15, scale = 0)
   @Digits(integer = 15, fraction = 0)
   public Long getNum_func(){
      return super.getLong("num_func");
   }//getNum_func
   
   public void setNum_func(Long num_func){
      super.put("num_func", num_func);
   }//setNum_func
   
   @Column(name = "ALUNO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getAluno(){
      // ALUNO is @NotNull and limited to 20 characters. Here it is an ordinary column, not a key
      // part.
      return super.getString("aluno");
   }//getAluno
   
   public void setAluno(String aluno){
      super.put("aluno", aluno);
   }//setAluno
   
   @Column(name = "QUALIFICACAO", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getQualificacao(){
      return super.getShort("qualificacao");
   }//getQualificacao
   
   public void setQualificacao(Short qualificacao){
      super.put("qualificacao", qualificacao);
   }//setQualificacao
   
   @Column(name = "BANCAQUALIF", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getBancaqualif(){
      // Three integer digits: 999 passes validation and 1000 fails.
      return super.getShort("bancaqualif");
   }//getBancaqualif
   
   public void setBancaqualif(Short bancaqualif){
      super.put("bancaqualif", bancaqualif);
   }//setBancaqualif
   
   @Column(name = "NIVEL", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getNivel(){
      return super.getString("nivel");
   }//getNivel
   
   public void setNivel(String nivel){
      super.put("nivel", nivel);
   }//setNivel
   
   @Column(name = "NOTA", length = 50)
   @Size(max = 50, message = "deve ter no máximo {max} caracteres")
   public String getNota(){
      return super.getString("nota");
   }//getNota
   
   public void setNota(String nota){
      super.put("nota", nota);
   }//setNota
   
   @Column(name = "APROVADO", length = 1)
   @Size(max = 1, message = "deve ter no máximo {max} caracteres")
   public String getAprovado(){
      return super.getString("aprovado");
   }//getAprovado
   
   public void setAprovado(String aprovado){
      super.put("aprovado", aprovado);
   }//setAprovado
   
   @Column(name = "NOME_DOCENTE", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getNome_docente(){
      return super.getString("nome_docente");
   }//getNome_docente
   
   public void setNome_docente(String nome_docente){
      super.put("nome_docente", nome_docente);
   }//setNome_docente
   
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "ID_BANCA_QUALIFICACAO", nullable = false, precision = 10, scale = 0)
   @Digits(integer = 10, fraction = 0)
   public Long getId_banca_qualificacao(){
      // With GenerationType.IDENTITY the database assigns this value when the row is inserted. For
      // that reason the id has no @NotNull, since a new entity has no value yet.
      return super.getLong("id_banca_qualificacao");
   }//getId_banca_qualificacao
   
   public void setId_banca_qualificacao(Long id_banca_qualificacao){
      super.put("id_banca_qualificacao", id_banca_qualificacao);
   }//setId_banca_qualificacao
   
   @Transient
   public Serializable getPK(){
      // Returns the Long id itself rather than a key object. Before the insert assigns an id, it
      // returns whatever getLong yields for an unset key.
      return this.getId_banca_qualificacao();
   }//getPK
   
}//Ly_banca_qualificacao
