/*
 * Data-access base for the LY_DESCONTOS table: it describes the table's seven columns, turns
 * message keys into user text, and checks a Ly_descontos entity before insertion, alteration or
 * removal. The checks are overrides of ServicoDAO hooks: required fields, field sizes, primary-key
 * existence through the repository, and foreign-key lookups in LY_TIPO_DESCONTO and
 * LY_GRUPO_DESCONTOS. Each failed check throws a LyceumException whose text comes from
 * getErrorMessage. Six execute methods call optional stored procedures before and after each
 * operation, passing the entity fields in column order. The procedures that run before an
 * operation may write new field values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_descontos;

/**
 * Abstract, so only a subclass can be created. It binds the generic ServicoDAO to Ly_descontos, so
 * every hook below receives that entity type.
 */
public abstract class ServicoDescontosDAOBase extends ServicoDAO<Ly_descontos> {
  public ServicoDescontosDAOBase() {
	  super();
  }
  /**
   * The returned name is also the suffix of every stored procedure called below, such as
   * a_APrI_LY_DESCONTOS.
   */
  public String getTabela() {
    return "LY_DESCONTOS";
  }

  /**
   * Builds a new list on each call, with one DataMap per column holding nomeColuna, tipoColuna and
   * tamanhoColuna. The column order matches the order of stored-procedure parameters 2 to 8 in the
   * execute methods. The sizes of grupo_desconto, tipodesconto, dias_adiantados, tipo_desc, valor
   * and dia (20, 20, 3, 15, 14, 3) are the same limits validarTamanhoCampos enforces.
   */
  public List<DataMap> getDefinicaoColunas() {
  	  List<DataMap> listaColunas = new ArrayList<DataMap>();
      DataMap grupo_desconto = new DataMap();
      grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
      grupo_desconto.put("tipoColuna", "T_CODIGO");
      grupo_desconto.put("tamanhoColuna", 20);
      listaColunas.add(grupo_desconto);
      DataMap desconto = new DataMap();
      desconto.put("nomeColuna", "DESCONTO");
      desconto.put("tipoColuna", "T_VALOR_INTEIRO");
      desconto.put("tamanhoColuna", 6);
      listaColunas.add(desconto);
      DataMap tipodesconto = new DataMap();
      tipodesconto.put("nomeColuna", "TIPODESCONTO");
      tipodesconto.put("tipoColuna", "T_CODIGO");
      tipodesconto.put("tamanhoColuna", 20);
      listaColunas.add(tipodesconto);
      DataMap dias_adiantados = new DataMap();
      dias_adiantados.put("nomeColuna", "DIAS_ADIANTADOS");
      dias_adiantados.put("tipoColuna", "T_NUMERO_PEQUENO");
      dias_adiantados.put("tamanhoColuna", 3);
      listaColunas.add(dias_adiantados);
      DataMap tipo_desc = new DataMap();
      tipo_desc.put("nomeColuna", "TIPO_DESC");
      tipo_desc.put("tipoColuna", "T_TIPO_TAXA");
      tipo_desc.put("tamanhoColuna", 15);
      listaColunas.add(tipo_desc);
      // Size 14 is the total number of significant digits allowed; validarTamanhoCampos checks it
      // after rounding to six decimal places.
      DataMap valor = new DataMap();
      valor.put("nomeColuna", "VALOR");
      valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
      valor.put("tamanhoColuna", 14);
      listaColunas.add(valor);
      DataMap dia = new DataMap();
      dia.put("nomeColuna", "DIA");
      dia.put("tipoColuna", "T_NUMERO_PEQUENO");
      dia.put("tamanhoColuna", 3);
      listaColunas.add(dia);
  	  return listaColunas;
  }
  
  /**
   * For each known key, the message catalog is tried first. If MensagemLyceum.get hands back the
   * key itself, it is taken as having no entry, and the built-in Portuguese text is returned. For
   * example, the grupo_desconto "nao.informado" key with no catalog entry yields "Campo
   * grupo_desconto não informado.". A matching key calls MensagemLyceum.get once or twice. A null
   * chave throws NullPointerException at the first equals call.
   */
  public String getErrorMessage(String chave) {
    if (chave.equals("lyceum.ly_descontos.cadastro.campo.grupo_desconto.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo grupo_desconto n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.grupo_desconto.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo grupo_desconto n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.campo.desconto.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo desconto n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.desconto.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo desconto n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.campo.tipodesconto.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo tipodesconto n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.tipodesconto.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo tipodesconto n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.dias_adiantados.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo dias_adiantados n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.campo.tipo_desc.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo tipo_desc n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.tipo_desc.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo tipo_desc n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.campo.valor.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo valor n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.valor.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo valor n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.precisao.campo.valor.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Precis\u00e3o do campo valor n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.tamanho.campo.dia.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo dia n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.descontos.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Descontos n\u00e3o cadastrado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.descontos.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Descontos j\u00e1 cadastrado.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.insercao.nao.permitida.nao.existe.tipodesconto.associado.a.descontos")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoDesconto associado a Descontos.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.alteracao.nao.permitida.nao.existe.tipodesconto.associado.a.descontos")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoDesconto associado a Descontos.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.insercao.nao.permitida.nao.existe.grupodescontos.associado.a.descontos")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoDescontos associado a Descontos.";
    } else if (chave.equals("lyceum.ly_descontos.cadastro.alteracao.nao.permitida.nao.existe.grupodescontos.associado.a.descontos")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoDescontos associado a Descontos.";
    }
    // An unrecognised key is returned unchanged, so the exception still carries something
    // readable, namely the key itself.
    return chave;
  }

  /**
   * Checks the five required fields in a fixed order. The first empty one throws, so a caller sees
   * only one missing field per attempt. dias_adiantados and dia are not checked here, so they may
   * stay null.
   */
  protected void validarNull(Ly_descontos entidade, boolean validaIdentity) {
  	if (Validacoes.ehNullOuVazio(entidade.getGrupo_desconto())) {
  		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.campo.grupo_desconto.nao.informado"));
  	}
  	if (Validacoes.ehNullOuVazio(entidade.getDesconto())) {
  		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.campo.desconto.nao.informado"));
  	}
  	if (Validacoes.ehNullOuVazio(entidade.getTipodesconto())) {
  		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.campo.tipodesconto.nao.informado"));
  	}
  	if (Validacoes.ehNullOuVazio(entidade.getTipo_desc())) {
  		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.campo.tipo_desc.nao.informado"));
  	}
  	if (Validacoes.ehNullOuVazio(entidade.getValor())) {
  		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.campo.valor.nao.informado"));
  	}
  }

  /**
   * Null fields are skipped here, because requiredness is validarNull's job. Text fields are
   * limited by character count: grupo_desconto and tipodesconto to 20, tipo_desc to 15. As in
   * validarNull, the first violation throws and the later fields are not examined.
   */
  protected void validarTamanhoCampos(Ly_descontos entidade) {
  	if (entidade.getGrupo_desconto() != null && entidade.getGrupo_desconto().length() > 20) {
		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
  	}
  	if (entidade.getTipodesconto() != null && entidade.getTipodesconto().length() > 20) {
		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.tamanho.campo.tipodesconto.nao.permitido"));
  	}
  	// The limit counts characters of toString(), so 999 passes while 1000 fails, and so does -100,
  	// whose minus sign makes it four characters.
  	if (entidade.getDias_adiantados() != null && entidade.getDias_adiantados().toString().length() > 3) {
		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.tamanho.campo.dias_adiantados.nao.permitido"));
  	}
  	if (entidade.getTipo_desc() != null && entidade.getTipo_desc().length() > 15) {
		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.tamanho.campo.tipo_desc.nao.permitido"));
  	}
  	// The rounding works on a local copy; the entity keeps its original valor, which is the value
  	// later passed to the stored procedures.
  	java.math.BigDecimal number;
  	if (!Validacoes.ehNullOuVazio(entidade.getValor())) {
  		number = entidade.getValor();
  		// HALF_UP to six decimals, then trailing zeros removed, so that only significant digits
  		// count toward precision. For example, 12345678.1234567 rounds to 12345678.123457, which
  		// has 8+6=14 digits and passes. The value 123456789.123456 has 15 digits and throws. The
  		// value 5.10 becomes 5.1, with precision 2.
  		number = number.setScale(6, java.math.RoundingMode.HALF_UP);
  		number = number.stripTrailingZeros();
  		if (number != null && number.precision() > 14)
		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.tamanho.campo.valor.nao.permitido"));
  	}
  	// Same character-count rule as dias_adiantados: values from -99 to 999 fit.
  	if (entidade.getDia() != null && entidade.getDia().toString().length() > 3) {
		throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.tamanho.campo.dia.nao.permitido"));
  	}
  }

  /**
   * Picks which entity to check by operation. An insertion checks only the new entity and a
   * removal only the old one. An alteration checks both, new first, so a fault in the new data is
   * reported before one in the old. Any other operation value is not checked.
   */
  @Override
  protected void validarCampos(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
  	if (operacao == OperacaoDAO.INSERCAO) {
  		validarNull(entidadeNova, false);
  		validarTamanhoCampos(entidadeNova);
  	} else if (operacao == OperacaoDAO.REMOCAO) {
  		validarNull(entidadeVelha, true);
  		validarTamanhoCampos(entidadeVelha);
  	} else if (operacao == OperacaoDAO.ALTERACAO) {
  		validarNull(entidadeNova, true);
  		validarTamanhoCampos(entidadeNova);
  		validarNull(entidadeVelha, true);
  		validarTamanhoCampos(entidadeVelha);
  	}
  }

  /**
   * Asks the repository whether the key exists. A removal requires a non-null old key that is
   * already stored. An alteration checks only the new key, and only when it is non-null, so
   * changing to a key no row has is rejected. An insertion fails only if a non-null new key is
   * already stored; a null key passes.
   */
  @Override
  protected void validarPrimaryKey(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
	  if (operacao == OperacaoDAO.REMOCAO) {
	      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_descontos.class)) {
	        throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.descontos.nao.cadastrado"));
	      }
	    } else if (operacao == OperacaoDAO.ALTERACAO) {
	      if (entidadeNova.getPK() != null) {
	        if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_descontos.class)) {
	          throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.descontos.nao.cadastrado"));
	        }
	      }
	    } else if (operacao == OperacaoDAO.INSERCAO) {
	      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_descontos.class)) {
	        throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro.descontos.ja.cadastrado"));
	      }
	    }
  }

  /**
   * Confirms that the new tipodesconto exists in LY_TIPO_DESCONTO. Removals and any other
   * operation return at once, as do null values. An alteration that keeps the old value also skips
   * the lookup.
   */
  protected void validarForeignKeyFkLyDescoDescontoLyTipo(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.INSERCAO) {
	  if (entidadeNova.getTipodesconto() == null) return;
	} else if (operacao == OperacaoDAO.ALTERACAO) {
	  // unchanged values need no new lookup
	  if (entidadeNova.getTipodesconto() == null || entidadeNova.getTipodesconto().equals(entidadeVelha.getTipodesconto())) return;
	} else return;
	// The value is bound as the named parameter :tipodesconto through the map rather than joined
	// into the SQL text. SELECT DISTINCT 1 is enough, because only whether some row matches is
	// used.
	String query = " SELECT DISTINCT 1 FROM LY_TIPO_DESCONTO WHERE "
	  +" LY_TIPO_DESCONTO.TIPODESCONTO = :tipodesconto ";
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("tipodesconto", entidadeNova.getTipodesconto());
	boolean existeRegistro = this.getRepositorio().existeRegistroSql(query.toString(), params);
	if (!existeRegistro) {
	    // The key embeds the lower-cased operation name. With an operation whose toString() is
	    // INSERCAO it becomes "...cadastro.insercao.nao.permitida...", which getErrorMessage
	    // translates.
	    throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipodesconto.associado.a.descontos"));
	}
  }
  /**
   * Same pattern as the tipodesconto check, applied to grupo_desconto against
   * LY_GRUPO_DESCONTOS.GRUPO_DESCONTO, with the same early returns for removal, null and unchanged
   * values.
   */
  protected void validarForeignKeyFkLyDescoGrupoDesLyGrupo(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.INSERCAO) {
	  if (entidadeNova.getGrupo_desconto() == null) return;
	} else if (operacao == OperacaoDAO.ALTERACAO) {
	  // unchanged values need no new lookup
	  if (entidadeNova.getGrupo_desconto() == null || entidadeNova.getGrupo_desconto().equals(entidadeVelha.getGrupo_desconto())) return;
	} else return;
	String query = " SELECT DISTINCT 1 FROM LY_GRUPO_DESCONTOS WHERE "
	  +" LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ";
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("grupo_desconto", entidadeNova.getGrupo_desconto());
	boolean existeRegistro = this.getRepositorio().existeRegistroSql(query.toString(), params);
	if (!existeRegistro) {
	    // Built like the tipodesconto key; it matches the "grupodescontos" entries in
	    // getErrorMessage only for the insercao and alteracao forms.
	    throw new LyceumException(getErrorMessage("lyceum.ly_descontos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupodescontos.associado.a.descontos"));
	}
  }

  /**
   * Runs the tipo lookup before the grupo lookup. A missing tipodesconto throws first, so the
   * grupo check is never reached in that case.
   */
  @Override
  protected void validarForeignKey(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
  	validarForeignKeyFkLyDescoDescontoLyTipo(entidadeVelha, entidadeNova, operacao);
  	validarForeignKeyFkLyDescoGrupoDesLyGrupo(entidadeVelha, entidadeNova, operacao);
  }
  
  /**
   * Calls the before-insert procedure, if existeEP finds it, with the error slot and the seven
   * entity fields. If existeEP finds no procedure, null is returned without touching the
   * connection. The repository's connection is not closed here; try-with-resources closes only the
   * statement. The returned string is whatever the procedure leaves in parameter 1.
   */
  @Override
  protected String executePrI(Ly_descontos entidade) {
	if (!existeEP("a_APrI_LY_DESCONTOS")) {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    // Parameter 1 is the error slot and starts as SQL NULL. Parameters 2 to 8 follow the column
    // order of getDefinicaoColunas.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DESCONTOS(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      // Whole-number fields are sent as BigDecimal with scale 0, such as 5 becoming 5, and null
      // stays null, so the procedure receives NUMERIC inputs.
      stmt.setBigDecimal(3, (entidade.getDesconto() != null ? new BigDecimal(entidade.getDesconto().intValue()) : null));
      stmt.setString(4, entidade.getTipodesconto());
      stmt.setBigDecimal(5, (entidade.getDias_adiantados() != null ? new BigDecimal(entidade.getDias_adiantados().shortValue()) : null));
      stmt.setString(6, entidade.getTipo_desc());
      stmt.setBigDecimal(7, entidade.getValor());
      stmt.setBigDecimal(8, (entidade.getDia() != null ? new BigDecimal(entidade.getDia().shortValue()) : null));
      // Registering all eight parameters after setting them makes each one input and output. This
      // lets the procedure rewrite any field before the row is inserted.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      stmt.execute();
      // The procedure's values are copied back into the entity. getInt yields 0 for an SQL NULL, so
      // a null desconto comes back as 0; dias_adiantados and dia keep null.
      erro = stmt.getString(1);
      entidade.setGrupo_desconto(stmt.getString(2));
      entidade.setDesconto(stmt.getInt(3));
      entidade.setTipodesconto(stmt.getString(4));
      entidade.setDias_adiantados(stmt.getObject(5) == null ? null : stmt.getShort(5));
      entidade.setTipo_desc(stmt.getString(6));
      entidade.setValor(stmt.getBigDecimal(7));
      entidade.setDia(stmt.getObject(8) == null ? null : stmt.getShort(8));
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new techne.TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }
  /**
   * Same inputs as executePrI, but only parameter 1 is registered as output. The after-insert
   * procedure can return an error text but cannot change the entity.
   */
  @Override
  protected String executePoI(Ly_descontos entidade) {
	if (!existeEP("a_APoI_LY_DESCONTOS")) {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DESCONTOS(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setBigDecimal(3, (entidade.getDesconto() != null ? new BigDecimal(entidade.getDesconto().intValue()) : null));
      stmt.setString(4, entidade.getTipodesconto());
      stmt.setBigDecimal(5, (entidade.getDias_adiantados() != null ? new BigDecimal(entidade.getDias_adiantados().shortValue()) : null));
      stmt.setString(6, entidade.getTipo_desc());
      stmt.setBigDecimal(7, entidade.getValor());
      stmt.setBigDecimal(8, (entidade.getDia() != null ? new BigDecimal(entidade.getDia().shortValue()) : null));
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new techne.TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }
  /**
   * The signature takes the new entity first, but the procedure receives the old values in
   * parameters 2 to 8 and the new ones in 9 to 15. Swapping the arguments at a call site would
   * invert the update the procedure sees.
   */
  @Override
  protected String executePrU(Ly_descontos entidadeNova, Ly_descontos entidadeVelha) {
	if (!existeEP("a_APrU_LY_DESCONTOS")) {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DESCONTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getGrupo_desconto());
      stmt.setBigDecimal(3, (entidadeVelha.getDesconto() != null ? new BigDecimal(entidadeVelha.getDesconto().intValue()) : null));
      stmt.setString(4, entidadeVelha.getTipodesconto());
      stmt.setBigDecimal(5, (entidadeVelha.getDias_adiantados() != null ? new BigDecimal(entidadeVelha.getDias_adiantados().shortValue()) : null));
      stmt.setString(6, entidadeVelha.getTipo_desc());
      stmt.setBigDecimal(7, entidadeVelha.getValor());
      stmt.setBigDecimal(8, (entidadeVelha.getDia() != null ? new BigDecimal(entidadeVelha.getDia().shortValue()) : null));
      stmt.setString(9, entidadeNova.getGrupo_desconto());
      stmt.setBigDecimal(10, (entidadeNova.getDesconto() != null ? new BigDecimal(entidadeNova.getDesconto().intValue()) : null));
      stmt.setString(11, entidadeNova.getTipodesconto());
      stmt.setBigDecimal(12, (entidadeNova.getDias_adiantados() != null ? new BigDecimal(entidadeNova.getDias_adiantados().shortValue()) : null));
      stmt.setString(13, entidadeNova.getTipo_desc());
      stmt.setBigDecimal(14, entidadeNova.getValor());
      stmt.setBigDecimal(15, (entidadeNova.getDia() != null ? new BigDecimal(entidadeNova.getDia().shortValue()) : null));
      // Parameters 2 to 8 stay input-only. Only the new values in 9 to 15, plus the error slot,
      // are registered for output, so the old entity is never changed by this call.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
      stmt.execute();
      erro = stmt.getString(1);
      // Only the new values are copied back. An SQL NULL desconto arrives as 0, as in executePrI.
      entidadeNova.setGrupo_desconto(stmt.getString(9));
      entidadeNova.setDesconto(stmt.getInt(10));
      entidadeNova.setTipodesconto(stmt.getString(11));
      entidadeNova.setDias_adiantados(stmt.getObject(12) == null ? null : stmt.getShort(12));
      entidadeNova.setTipo_desc(stmt.getString(13));
      entidadeNova.setValor(stmt.getBigDecimal(14));
      entidadeNova.setDia(stmt.getObject(15) == null ? null : stmt.getShort(15));
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new techne.TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }
  /**
   * Same fifteen-parameter layout as executePrU, with old values before new. Only the error slot
   * is read back, so neither entity is modified.
   */
  @Override
  protected String executePoU(Ly_descontos entidadeNova, Ly_descontos entidadeVelha) {
	if (!existeEP("a_APoU_LY_DESCONTOS")) {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DESCONTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getGrupo_desconto());
      stmt.setBigDecimal(3, (entidadeVelha.getDesconto() != null ? new BigDecimal(entidadeVelha.getDesconto().intValue()) : null));
      stmt.setString(4, entidadeVelha.getTipodesconto());
      stmt.setBigDecimal(5, (entidadeVelha.getDias_adiantados() != null ? new BigDecimal(entidadeVelha.getDias_adiantados().shortValue()) : null));
      stmt.setString(6, entidadeVelha.getTipo_desc());
      stmt.setBigDecimal(7, entidadeVelha.getValor());
      stmt.setBigDecimal(8, (entidadeVelha.getDia() != null ? new BigDecimal(entidadeVelha.getDia().shortValue()) : null));
      stmt.setString(9, entidadeNova.getGrupo_desconto());
      stmt.setBigDecimal(10, (entidadeNova.getDesconto() != null ? new BigDecimal(entidadeNova.getDesconto().intValue()) : null));
      stmt.setString(11, entidadeNova.getTipodesconto());
      stmt.setBigDecimal(12, (entidadeNova.getDias_adiantados() != null ? new BigDecimal(entidadeNova.getDias_adiantados().shortValue()) : null));
      stmt.setString(13, entidadeNova.getTipo_desc());
      stmt.setBigDecimal(14, entidadeNova.getValor());
      stmt.setBigDecimal(15, (entidadeNova.getDia() != null ? new BigDecimal(entidadeNova.getDia().shortValue()) : null));
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new techne.TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }
  /**
   * Same call shape as executePrI. All eight parameters are read back, so the entity passed in is
   * rewritten with the procedure's values before the removal goes ahead.
   */
  @Override
  protected String executePrD(Ly_descontos entidade) {
	if (!existeEP("a_APrD_LY_DESCONTOS")) {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DESCONTOS(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setBigDecimal(3, (entidade.getDesconto() != null ? new BigDecimal(entidade.getDesconto().intValue()) : null));
      stmt.setString(4, entidade.getTipodesconto());
      stmt.setBigDecimal(5, (entidade.getDias_adiantados() != null ? new BigDecimal(entidade.getDias_adiantados().shortValue()) : null));
      stmt.setString(6, entidade.getTipo_desc());
      stmt.setBigDecimal(7, entidade.getValor());
      stmt.setBigDecimal(8, (entidade.getDia() != null ? new BigDecimal(entidade.getDia().shortValue()) : null));
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setGrupo_desconto(stmt.getString(2));
      // getInt here means a NULL desconto from the procedure comes back as 0, as in executePrI.
      entidade.setDesconto(stmt.getInt(3));
      entidade.setTipodesconto(stmt.getString(4));
      entidade.setDias_adiantados(stmt.getObject(5) == null ? null : stmt.getShort(5));
      entidade.setTipo_desc(stmt.getString(6));
      entidade.setValor(stmt.getBigDecimal(7));
      entidade.setDia(stmt.getObject(8) == null ? null : stmt.getShort(8));
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new techne.TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }
  /**
   * After-delete counterpart of executePrD. The seven fields are input-only, and only the error
   * text in parameter 1 is read back, so the entity is left unchanged.
   */
  @Override
  protected String executePoD(Ly_descontos entidade) {
	if (!existeEP("a_APoD_LY_DESCONTOS")) {
      return null;
    }
    Connection conn = this.getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DESCONTOS(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setBigDecimal(3, (entidade.getDesconto() != null ? new BigDecimal(entidade.getDesconto().intValue()) : null));
      stmt.setString(4, entidade.getTipodesconto());
      stmt.setBigDecimal(5, (entidade.getDias_adiantados() != null ? new BigDecimal(entidade.getDias_adiantados().shortValue()) : null));
      stmt.setString(6, entidade.getTipo_desc());
      stmt.setBigDecimal(7, entidade.getValor());
      stmt.setBigDecimal(8, (entidade.getDia() != null ? new BigDecimal(entidade.getDia().shortValue()) : null));
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new techne.TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }
}
