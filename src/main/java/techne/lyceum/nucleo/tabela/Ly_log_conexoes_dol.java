/*
 * Maps one LY_LOG_CONEXOES_DOL row per sessao, with an optional num_func and login and logout
 * times. It uses the same keyed Entidade storage and database-generated key as Ly_log_conexoes,
 * and getPK returns the sessao value.
 */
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

@Entity
@Table(name = "LY_LOG_CONEXOES_DOL")
public class Ly_log_conexoes_dol
      extends Entidade implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "SESSAO", nullable = false, precision = 15, scale = 0)
   @Digits(integer = 15, fraction = 0)
   public Long getSessao() {
      return super.getLong("sessao");
   }

   public void setSessao(Long sessao) {
      super.put("sessao", sessao);
   }

   /**
    * num_func is optional and up to 50 characters, whereas dt_login is required and dt_logout may
    * stay null.
    */
   @Column(name = "NUM_FUNC", length = 50)
   @Size(max = 50, message = "deve ter no máximo {max} caracteres")
   public String getNum_func() {
      return super.getString("num_func");
   }

   public void setNum_func(String num_func) {
      super.put("num_func", num_func);
   }

   @Column(name = "DT_LOGIN", nullable = false, length = 23)
   @NotNull
   public Date getDt_login() {
      return super.getDate("dt_login");
   }

   public void setDt_login(Date dt_login) {
      super.put("dt_login", dt_login);
   }

   @Column(name = "DT_LOGOUT", length = 23)
   public Date getDt_logout() {
      return super.getDate("dt_logout");
   }

   public void setDt_logout(Date dt_logout) {
      super.put("dt_logout", dt_logout);
   }

   @Transient
   public Serializable getPK() {
      return getSessao();
   }
}
