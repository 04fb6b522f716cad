/*
 * Lookup entity for LY_SISTEMA_AVALIACAO, with a code of up to 20 characters as primary key and an
 * optional description of up to 100.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_SISTEMA_AVALIACAO")
public class SistemaAvaliacao implements Serializable {

   private static final long serialVersionUID = 1L;
   private String sistemaAvaliacao;
   private String descricao;

   public SistemaAvaliacao() {
   }

   /**
    * Sets only the key and leaves the description null, which the nullable DESCRICAO column
    * accepts.
    */
   public SistemaAvaliacao(String sistemaAvaliacao) {
      this.sistemaAvaliacao = sistemaAvaliacao;
   }

   public SistemaAvaliacao(String sistemaAvaliacao, String descricao) {
      this.sistemaAvaliacao = sistemaAvaliacao;
      this.descricao = descricao;
   }

   @Id
   @Column(name = "SISTEMA_AVALIACAO", unique = true, nullable = false, length = 20)
   public String getSistemaAvaliacao() {
      return this.sistemaAvaliacao;
   }

   public void setSistemaAvaliacao(String sistemaAvaliacao) {
      this.sistemaAvaliacao = sistemaAvaliacao;
   }

   @Column(name = "DESCRICAO", length = 100)
   public String getDescricao() {
      return this.descricao;
   }

   public void setDescricao(String descricao) {
      this.descricao = descricao;
   }

}
