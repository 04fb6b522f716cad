/*
 * Maps one row of LY_TP_PAGAMENTO_DETALHE to a JPA entity. Its column values are kept in the
 * inherited Entidade store, not in Java fields: each getter reads and each setter writes that
 * store under the column's lower-case name. JPA finds the columns through the annotated getters.
 * The key is one identity column, so getPK just returns it.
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
 * Entidade LY_TP_PAGAMENTO_DETALHE
 */
@Entity
@Table(name = "LY_TP_PAGAMENTO_DETALHE")
public class Ly_tp_pagamento_detalhe extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_tp_pagamento_detalhe() {
    super();
  }

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "ID_TP_PAGAMENTO_DETALHE", nullable = false, precision = 10, scale = 0)
  @Digits(integer = 10, fraction = 0)
  public Long getId_tp_pagamento_detalhe() {
    return super.getLong("id_tp_pagamento_detalhe");
  }
  public void setId_tp_pagamento_detalhe(final Long id_tp_pagamento_detalhe) {
    super.put("id_tp_pagamento_detalhe", id_tp_pagamento_detalhe);
  }

  @Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
  @NotNull
  @Size(max = 15, message = "deve ter no máximo {max} caracteres")
  public String getTipo_pagamento() {
    return super.getString("tipo_pagamento");
  }
  public void setTipo_pagamento(final String tipo_pagamento) {
    super.put("tipo_pagamento", tipo_pagamento);
  }

  @Column(name = "TIPO_CRED", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getTipo_cred() {
    return super.getString("tipo_cred");
  }
  public void setTipo_cred(final String tipo_cred) {
    super.put("tipo_cred", tipo_cred);
  }

  @Transient
  public Serializable getPK() {
    return getId_tp_pagamento_detalhe();
  }
}
