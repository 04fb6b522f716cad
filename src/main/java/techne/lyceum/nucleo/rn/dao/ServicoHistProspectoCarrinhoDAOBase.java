/*
 * Describes the LY_HIST_PROSPECTO_CARRINHO table to the generic ServicoDAO layer and checks
 * changes to it. It supplies column metadata, per-operation field checks, primary-key and
 * foreign-key lookups, and optional database procedures that run before and after each insert,
 * update and delete. The field, key and reference checks each throw LyceumException at the first
 * failure, with the text resolved through getErrorMessage. The pre-insert, pre-update and
 * pre-delete hooks bind the row's values as in-out parameters and copy the procedure's results
 * back onto the entity. The post hooks only return the procedure's error string, and every hook
 * returns null without calling the database when existeEP reports its procedure as absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hist_prospecto_carrinho;

/**
 * Declared abstract, so only subclasses are instantiated. Every check and hook here works on
 * Ly_hist_prospecto_carrinho entities, fixed by the ServicoDAO type argument.
 */
public abstract class ServicoHistProspectoCarrinhoDAOBase extends ServicoDAO<Ly_hist_prospecto_carrinho> {



  /**
   * Returns the table name as a fixed upper-case literal. The procedure names in the hooks below
   * embed the same name after their a_APrI_, a_APoU_ style prefixes.
   */
  public String getTabela() {
    return "LY_HIST_PROSPECTO_CARRINHO";
  }



  /**
   * Builds a new list on every call, so callers may change it freely. It holds one map per column,
   * in the same order as procedure parameters 2 to 7, and each map has the keys nomeColuna,
   * tipoColuna and tamanhoColuna.
   */
  public List<techne.data.DataMap> getDefinicaoColunas() {
    List<techne.data.DataMap> listaColunas = new ArrayList<>();
    techne.data.DataMap id_hist_prospecto_carrinho = new techne.data.DataMap();
    id_hist_prospecto_carrinho.put("nomeColuna", "ID_HIST_PROSPECTO_CARRINHO");
    id_hist_prospecto_carrinho.put("tipoColuna", "T_NUMERO");
    // A size of 10 for the numeric columns is the same limit that validarTamanhoCampos enforces on
    // the decimal text of their values.
    id_hist_prospecto_carrinho.put("tamanhoColuna", 10);
    listaColunas.add(id_hist_prospecto_carrinho);
    techne.data.DataMap id_prospecto_captacao = new techne.data.DataMap();
    id_prospecto_captacao.put("nomeColuna", "ID_PROSPECTO_CAPTACAO");
    id_prospecto_captacao.put("tipoColuna", "T_NUMERO");
    id_prospecto_captacao.put("tamanhoColuna", 10);
    listaColunas.add(id_prospecto_captacao);
    techne.data.DataMap oferta_de_curso = new techne.data.DataMap();
    oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
    oferta_de_curso.put("tipoColuna", "T_NUMERO");
    oferta_de_curso.put("tamanhoColuna", 10);
    listaColunas.add(oferta_de_curso);
    techne.data.DataMap id_opcoes_oferta = new techne.data.DataMap();
    id_opcoes_oferta.put("nomeColuna", "ID_OPCOES_OFERTA");
    id_opcoes_oferta.put("tipoColuna", "T_NUMERO");
    id_opcoes_oferta.put("tamanhoColuna", 10);
    listaColunas.add(id_opcoes_oferta);
    techne.data.DataMap data_exclusao = new techne.data.DataMap();
    data_exclusao.put("nomeColuna", "DATA_EXCLUSAO");
    data_exclusao.put("tipoColuna", "T_DATA");
    data_exclusao.put("tamanhoColuna", 23);
    listaColunas.add(data_exclusao);
    techne.data.DataMap id_sessao = new techne.data.DataMap();
    id_sessao.put("nomeColuna", "ID_SESSAO");
    id_sessao.put("tipoColuna", "T_ALFAMEDIUM");
    // This 50 matches the character limit that validarTamanhoCampos applies to id_sessao.
    id_sessao.put("tamanhoColuna", 50);
    listaColunas.add(id_sessao);
    // Six columns in total: four T_NUMERO, one T_DATA and one T_ALFAMEDIUM.
    return listaColunas;
  }



  /***** Validacoes *****/
  public String getErrorMessage(String chave) {

    /* ID_HIST_PROSPECTO_CARRINHO */
    if (chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.campo.id_hist_prospecto_carrinho.nao.informado")) {
      // Every branch follows the same pattern: ask MensagemLyceum for the key, and if the answer
      // differs from the key itself, return that catalog text; otherwise return the built-in
      // Portuguese default. For example, if the lookup hands back the key unchanged, the caller
      // gets "Campo id_hist_prospecto_carrinho não informado.". A null chave throws
      // NullPointerException at the first equals call.
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      // This default is reached only when the catalog returned exactly the key string.
      return "Campo id_hist_prospecto_carrinho não informado.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_hist_prospecto_carrinho.nao.permitido")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo id_hist_prospecto_carrinho não permitido.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo id_prospecto_captacao não permitido.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.campo.oferta_de_curso.nao.informado")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Campo oferta_de_curso não informado.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo oferta_de_curso não permitido.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo id_opcoes_oferta não permitido.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.campo.data_exclusao.nao.informado")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Campo data_exclusao não informado.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_sessao.nao.permitido")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo id_sessao não permitido.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.histprospectocarrinho.nao.cadastrado")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "HistProspectoCarrinho não cadastrado.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.histprospectocarrinho.ja.cadastrado")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "HistProspectoCarrinho já cadastrado.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.histprospectocarrinho")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe OfertaCurso associado a HistProspectoCarrinho.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.histprospectocarrinho")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe OfertaCurso associado a HistProspectoCarrinho.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.insercao.nao.permitida.nao.existe.opcoesoferta.associado.a.histprospectocarrinho")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe OpcoesOferta associado a HistProspectoCarrinho.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.alteracao.nao.permitida.nao.existe.opcoesoferta.associado.a.histprospectocarrinho")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe OpcoesOferta associado a HistProspectoCarrinho.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.insercao.nao.permitida.nao.existe.prospectocaptacao.associado.a.histprospectocarrinho")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe ProspectoCaptacao associado a HistProspectoCarrinho.";
    } else if(chave.equals("lyceum.ly_hist_prospecto_carrinho.cadastro.alteracao.nao.permitida.nao.existe.prospectocaptacao.associado.a.histprospectocarrinho")) {
      if(!chave.equals(MensagemLyceum.get(chave))){
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe ProspectoCaptacao associado a HistProspectoCarrinho.";
    }

    // A key that matches no branch is returned unchanged, so the thrown exception then carries the
    // raw key as its message.
    return chave;
  }


  /**
   * Checks the three columns treated as mandatory, in order, and throws at the first one that
   * Validacoes.ehNullOuVazio flags. id_prospecto_captacao, id_opcoes_oferta and id_sessao are not
   * checked here.
   */
  protected void validarNull(Ly_hist_prospecto_carrinho entidade, boolean validaIdentity){

    /* ID_HIST_PROSPECTO_CARRINHO */
    if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getId_hist_prospecto_carrinho()) && validaIdentity) {
      // The identity check applies only when validaIdentity is true. Insertion passes false, so a
      // new row may arrive without id_hist_prospecto_carrinho, which executePrI can then fill from
      // the procedure's output.
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.campo.id_hist_prospecto_carrinho.nao.informado"));
    }

    /* OFERTA_DE_CURSO */
    if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
      // oferta_de_curso is required for every operation that reaches this method, unlike the other
      // two foreign-key columns.
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.campo.oferta_de_curso.nao.informado"));
    }

    /* DATA_EXCLUSAO */
    if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getData_exclusao())) {
      // data_exclusao is required even on insertion.
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.campo.data_exclusao.nao.informado"));
    }

  }


  /**
   * Length is measured on the value's toString form, so a minus sign counts as one character. Null
   * values skip each check, and only the first violation is reported.
   */
  protected void validarTamanhoCampos(Ly_hist_prospecto_carrinho entidade){
    
    /* ID_HIST_PROSPECTO_CARRINHO */
    if (entidade.getId_hist_prospecto_carrinho() != null && entidade.getId_hist_prospecto_carrinho().toString().length() > 10) {
      // Example: 1234567890 has 10 characters and passes; 12345678901 has 11 and throws.
      // -123456789 has 10 characters including the sign and passes.
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_hist_prospecto_carrinho.nao.permitido"));
    }

    /* ID_PROSPECTO_CAPTACAO */
    if (entidade.getId_prospecto_captacao() != null && entidade.getId_prospecto_captacao().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
    }

    /* OFERTA_DE_CURSO */
    if (entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
    }

    /* ID_OPCOES_OFERTA */
    if (entidade.getId_opcoes_oferta() != null && entidade.getId_opcoes_oferta().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido"));
    }

    /* ID_SESSAO */
    if (entidade.getId_sessao() != null && entidade.getId_sessao().length() > 50) {
      // Counts Java chars in the string, limited to 50.
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.tamanho.campo.id_sessao.nao.permitido"));
    }

  }


  /**
   * Chooses which entity to check by operation. Any operation other than these three gets no field
   * checks.
   */
  @Override
  protected void validarCampos(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      // On insert there is no old row, so only the new entity is checked, and the missing identity
      // is tolerated.
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // On removal only the old row matters, and it must carry its identity.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // The new entity is checked before the old one, so on update a problem in the new values is
      // reported first.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }


  /**
   * Insertion is not checked here. Removal and alteration use different rules: removal needs a
   * non-null key that exists, while alteration only checks a key that is present.
   */
  @Override
  protected void validarPrimaryKey(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova, OperacaoDAO operacao){
    if (operacao == OperacaoDAO.REMOCAO) {
      // A null key fails at once without querying. Otherwise the repository's existePK lookup
      // decides whether the row exists.
      if (entidadeVelha.getPK() == null
      || !getRepositorio().existePK(entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_hist_prospecto_carrinho.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.histprospectocarrinho.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // A null new key passes silently. Only a non-null key that is missing from the table throws
      // the same "não cadastrado" message.
      if (entidadeNova.getPK() != null
      && !getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_hist_prospecto_carrinho.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_hist_prospecto_carrinho.cadastro.histprospectocarrinho.nao.cadastrado"));
      }
    }
  }



  /**
   * Confirms that the new oferta_de_curso exists in LY_OFERTA_CURSO. Removal is never checked.
   */
  protected void validarForeignKeyFkLyHistProspectoCarrinhoOferta(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova, OperacaoDAO operacao){
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      
      // Se o objeto não existe, não faz sentido verificar a FK
      if ( entidadeNova.getOferta_de_curso() == null) {
        return;
      }
      
      // Na alteração, a FK só é verificada quando o valor mudou
      if (operacao == OperacaoDAO.ALTERACAO && ( (entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) )) {
        return;
      }

      // The value is bound through the :oferta_de_curso named parameter, not concatenated into the
      // SQL. DISTINCT 1 only answers whether at least one row exists.
      String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE " 
      + " LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
      java.util.Map<String, Object> params = new java.util.HashMap<>();
      params.put("oferta_de_curso", (entidadeNova.getOferta_de_curso()));
      // Throws when the repository finds no matching row for the parameter map.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key is built from the operation's string form in lower case. When that is "insercao"
        // or "alteracao" it matches a getErrorMessage branch; any other form comes back as the raw
        // key.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_prospecto_carrinho.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.ofertacurso.associado.a.histprospectocarrinho").toString()));
      }
    }
  }


  /**
   * Same pattern as the oferta check, applied to id_opcoes_oferta against LY_OPCOES_OFERTA. A null
   * new value is accepted, because this column is optional.
   */
  protected void validarForeignKeyFkLyHistProspectoCarrinhoOpcoesOferta(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova, OperacaoDAO operacao){
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      
      // Se o objeto não existe, não faz sentido verificar a FK
      if ( entidadeNova.getId_opcoes_oferta() == null) {
        return;
      }
      
      // Na alteração, a FK só é verificada quando o valor mudou
      if (operacao == OperacaoDAO.ALTERACAO && ( (entidadeNova.getId_opcoes_oferta().equals(entidadeVelha.getId_opcoes_oferta())) )) {
        return;
      }

      // Query text and parameter name must stay in step: :id_opcoes_oferta here and
      // "id_opcoes_oferta" in the map.
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_OFERTA WHERE " 
      + " LY_OPCOES_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta ";
      java.util.Map<String, Object> params = new java.util.HashMap<>();
      params.put("id_opcoes_oferta", (entidadeNova.getId_opcoes_oferta()));
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The message key resolves to the insercao or alteracao opcoesoferta text, depending on
        // the operation.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_prospecto_carrinho.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcoesoferta.associado.a.histprospectocarrinho").toString()));
      }
    }
  }


  /**
   * Checks id_prospecto_captacao against LY_PROSPECTO_CAPTACAO, skipping null values and, on
   * alteration, values that did not change.
   */
  protected void validarForeignKeyFkLyHistProspectoCarrinhoProspecto(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova, OperacaoDAO operacao){
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      
      // Se o objeto não existe, não faz sentido verificar a FK
      if ( entidadeNova.getId_prospecto_captacao() == null) {
        return;
      }
      
      // Na alteração, a FK só é verificada quando o valor mudou
      if (operacao == OperacaoDAO.ALTERACAO && ( (entidadeNova.getId_prospecto_captacao().equals(entidadeVelha.getId_prospecto_captacao())) )) {
        return;
      }

      // The lookup is by primary key of LY_PROSPECTO_CAPTACAO, bound as the named parameter
      // :id_prospecto_captacao.
      String query = " SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO WHERE " 
      + " LY_PROSPECTO_CAPTACAO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
      java.util.Map<String, Object> params = new java.util.HashMap<>();
      params.put("id_prospecto_captacao", (entidadeNova.getId_prospecto_captacao()));
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The prospectocaptacao message keys for both operations are handled by getErrorMessage.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_prospecto_carrinho.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.prospectocaptacao.associado.a.histprospectocarrinho").toString()));
      }
    }
  }


  /**
   * Runs the three reference checks in a fixed order: oferta, then opcoes, then prospecto. The
   * first failure throws, so later references are not checked.
   */
  @Override
  protected void validarForeignKey(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova, OperacaoDAO operacao){
    validarForeignKeyFkLyHistProspectoCarrinhoOferta(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyHistProspectoCarrinhoOpcoesOferta(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyHistProspectoCarrinhoProspecto(entidadeVelha, entidadeNova, operacao);
  }


  /***** Eventos de Aplicação Antes e Depois da Execução do DML *****/
  @Override
  protected String executePrI(Ly_hist_prospecto_carrinho entidade) {
    // When existeEP reports no a_APrI_ procedure, the hook returns null before touching the
    // connection, and the entity stays untouched.
    if (!existeEP("a_APrI_LY_HIST_PROSPECTO_CARRINHO")) {
      return null;
    }
    // Only the CallableStatement is closed by the try block; the connection is not closed here.
    Connection conn = getRepositorio().getConnection();

    // The error text is read from output parameter 1 after execution.
    String erro = "";

    // Seven placeholders: one error slot followed by the six columns, in the order of
    // getDefinicaoColunas.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HIST_PROSPECTO_CARRINHO(?,?,?,?,?,?,?)}")) {
      // The error slot goes in as null and is registered as output below, so the procedure can
      // fill it.
      stmt.setString(1, null);
      // A null getter value passes null; otherwise the number is wrapped in a BigDecimal for the
      // NUMERIC parameter. For example, 42 is sent as BigDecimal 42.
      stmt.setBigDecimal(2, entidade.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidade.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(3, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(4, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
      stmt.setBigDecimal(5, entidade.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidade.getId_opcoes_oferta()) : null);
      // The date is converted to a Timestamp through getTime, which keeps its milliseconds.
      stmt.setTimestamp(6, entidade.getData_exclusao() != null ? new java.sql.Timestamp(entidade.getData_exclusao().getTime()) : null);
      stmt.setString(7, entidade.getId_sessao());
      // Registering parameters that were already set makes them in-out, so the procedure can
      // rewrite every column before the insert.
      stmt.registerOutParameter(1, Types.VARCHAR); // erro
      stmt.registerOutParameter(2, Types.NUMERIC); // id_hist_prospecto_carrinho
      stmt.registerOutParameter(3, Types.NUMERIC); // id_prospecto_captacao
      stmt.registerOutParameter(4, Types.NUMERIC); // oferta_de_curso
      stmt.registerOutParameter(5, Types.NUMERIC); // id_opcoes_oferta
      stmt.registerOutParameter(6, Types.TIMESTAMP); // data_exclusao
      stmt.registerOutParameter(7, Types.VARCHAR); // id_sessao
      stmt.execute();

      // A null return means the procedure left the error slot empty.
      erro = stmt.getString(1);
      // getLong returns 0 when the procedure hands back SQL NULL for a key or oferta_de_curso.
      // id_prospecto_captacao and id_opcoes_oferta are checked first, so a row sent with no
      // id_opcoes_oferta comes back with it null.
      entidade.setId_hist_prospecto_carrinho(stmt.getLong(2));
      entidade.setId_prospecto_captacao(stmt.getObject(3) == null ? null : stmt.getLong(3));
      entidade.setOferta_de_curso(stmt.getLong(4));
      entidade.setId_opcoes_oferta(stmt.getObject(5) == null ? null : stmt.getLong(5));
      // Whatever the procedure returns replaces the entity's date and session id, including null.
      entidade.setData_exclusao(stmt.getTimestamp(6));
      entidade.setId_sessao(stmt.getString(7));
      return erro;
    } catch (SQLException e) {
      // Every SQLException, whatever its vendor code, leaves as TechneApplicationException
      // carrying the driver's message. The method declares no throws clause, so that exception is
      // unchecked.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }


  /**
   * Runs after the insert. It sends the same seven values but registers only the error slot as
   * output, so the entity is never modified.
   */
  @Override
  protected String executePoI(Ly_hist_prospecto_carrinho entidade) {
    if (!existeEP("a_APoI_LY_HIST_PROSPECTO_CARRINHO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // The parameter layout matches a_APrI_, letting pre and post procedures share one signature.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HIST_PROSPECTO_CARRINHO(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidade.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(3, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(4, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
      stmt.setBigDecimal(5, entidade.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidade.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(6, entidade.getData_exclusao() != null ? new java.sql.Timestamp(entidade.getData_exclusao().getTime()) : null);
      stmt.setString(7, entidade.getId_sessao());
      stmt.registerOutParameter(1, Types.VARCHAR); // erro
      // Parameters 2 to 7 are inputs only, because just parameter 1 was registered for output.
      stmt.execute();

      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }


  /**
   * Pre-update hook. Note the parameter order: entidadeNova comes first in the signature, but the
   * old values are bound first in the call.
   */
  @Override
  protected String executePrU(Ly_hist_prospecto_carrinho entidadeNova, Ly_hist_prospecto_carrinho entidadeVelha) {
    if (!existeEP("a_APrU_LY_HIST_PROSPECTO_CARRINHO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";

    // Thirteen placeholders: error slot, six old values (2 to 7), then six new values (8 to 13).
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HIST_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // The old row's values are sent as plain inputs and are never read back.
      stmt.setBigDecimal(2, entidadeVelha.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidadeVelha.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(3, entidadeVelha.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeVelha.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
      stmt.setBigDecimal(5, entidadeVelha.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidadeVelha.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(6, entidadeVelha.getData_exclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_exclusao().getTime()) : null);
      stmt.setString(7, entidadeVelha.getId_sessao());
      // The new row's values fill slots 8 to 13, which are registered as in-out below.
      stmt.setBigDecimal(8, entidadeNova.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidadeNova.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(9, entidadeNova.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeNova.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(10, entidadeNova.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_de_curso()) : null);
      stmt.setBigDecimal(11, entidadeNova.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidadeNova.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(12, entidadeNova.getData_exclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_exclusao().getTime()) : null);
      stmt.setString(13, entidadeNova.getId_sessao());
      stmt.registerOutParameter(1, Types.VARCHAR); // erro
      // Only slots 8 to 13 are registered, so the procedure can adjust the new values but not the
      // old ones.
      stmt.registerOutParameter(8, Types.NUMERIC); // id_hist_prospecto_carrinho
      stmt.registerOutParameter(9, Types.NUMERIC); // id_prospecto_captacao
      stmt.registerOutParameter(10, Types.NUMERIC); // oferta_de_curso
      stmt.registerOutParameter(11, Types.NUMERIC); // id_opcoes_oferta
      stmt.registerOutParameter(12, Types.TIMESTAMP); // data_exclusao
      stmt.registerOutParameter(13, Types.VARCHAR); // id_sessao
      stmt.execute();

      erro = stmt.getString(1);
      // Only the new entity receives the procedure's values, with the same NULL handling as in
      // executePrI.
      entidadeNova.setId_hist_prospecto_carrinho(stmt.getLong(8));
      entidadeNova.setId_prospecto_captacao(stmt.getObject(9) == null ? null : stmt.getLong(9));
      entidadeNova.setOferta_de_curso(stmt.getLong(10));
      entidadeNova.setId_opcoes_oferta(stmt.getObject(11) == null ? null : stmt.getLong(11));
      entidadeNova.setData_exclusao(stmt.getTimestamp(12));
      entidadeNova.setId_sessao(stmt.getString(13));
      return erro;
    } catch (SQLException e) {
      // Errors are wrapped as in executePrI.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }


  /**
   * Post-update hook with the same 13-slot layout as executePrU, but only the error slot is
   * output. Neither entity is changed.
   */
  @Override
  protected String executePoU(Ly_hist_prospecto_carrinho entidadeNova, Ly_hist_prospecto_carrinho entidadeVelha) {
    if (!existeEP("a_APoU_LY_HIST_PROSPECTO_CARRINHO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HIST_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidadeVelha.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(3, entidadeVelha.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeVelha.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
      stmt.setBigDecimal(5, entidadeVelha.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidadeVelha.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(6, entidadeVelha.getData_exclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_exclusao().getTime()) : null);
      stmt.setString(7, entidadeVelha.getId_sessao());
      stmt.setBigDecimal(8, entidadeNova.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidadeNova.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(9, entidadeNova.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeNova.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(10, entidadeNova.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_de_curso()) : null);
      stmt.setBigDecimal(11, entidadeNova.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidadeNova.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(12, entidadeNova.getData_exclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_exclusao().getTime()) : null);
      stmt.setString(13, entidadeNova.getId_sessao());
      stmt.registerOutParameter(1, Types.VARCHAR); // erro
      // Both old and new values go in as plain inputs.
      stmt.execute();

      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }


  /**
   * Pre-delete hook. It sends the row to be removed and, like executePrI, reads all six columns
   * back into the entity.
   */
  @Override
  protected String executePrD(Ly_hist_prospecto_carrinho entidade) {
    if (!existeEP("a_APrD_LY_HIST_PROSPECTO_CARRINHO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";

    // Same seven-slot layout as the insert hooks.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HIST_PROSPECTO_CARRINHO(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidade.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(3, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(4, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
      stmt.setBigDecimal(5, entidade.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidade.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(6, entidade.getData_exclusao() != null ? new java.sql.Timestamp(entidade.getData_exclusao().getTime()) : null);
      stmt.setString(7, entidade.getId_sessao());
      stmt.registerOutParameter(1, Types.VARCHAR); // erro
      // Registering slots 2 to 7 as output lets the procedure replace the entity's values before
      // the delete proceeds.
      stmt.registerOutParameter(2, Types.NUMERIC); // id_hist_prospecto_carrinho
      stmt.registerOutParameter(3, Types.NUMERIC); // id_prospecto_captacao
      stmt.registerOutParameter(4, Types.NUMERIC); // oferta_de_curso
      stmt.registerOutParameter(5, Types.NUMERIC); // id_opcoes_oferta
      stmt.registerOutParameter(6, Types.TIMESTAMP); // data_exclusao
      stmt.registerOutParameter(7, Types.VARCHAR); // id_sessao
      stmt.execute();

      erro = stmt.getString(1);
      // A SQL NULL key or oferta_de_curso comes back from getLong as 0 and replaces the entity's
      // previous value; the other numeric columns keep null.
      entidade.setId_hist_prospecto_carrinho(stmt.getLong(2));
      entidade.setId_prospecto_captacao(stmt.getObject(3) == null ? null : stmt.getLong(3));
      entidade.setOferta_de_curso(stmt.getLong(4));
      entidade.setId_opcoes_oferta(stmt.getObject(5) == null ? null : stmt.getLong(5));
      entidade.setData_exclusao(stmt.getTimestamp(6));
      entidade.setId_sessao(stmt.getString(7));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }


  /**
   * Post-delete hook. It sends the removed row's values, returns only the error string and leaves
   * the entity unchanged.
   */
  @Override
  protected String executePoD(Ly_hist_prospecto_carrinho entidade) {
    if (!existeEP("a_APoD_LY_HIST_PROSPECTO_CARRINHO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HIST_PROSPECTO_CARRINHO(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_hist_prospecto_carrinho() != null ? new java.math.BigDecimal(entidade.getId_hist_prospecto_carrinho()) : null);
      stmt.setBigDecimal(3, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
      stmt.setBigDecimal(4, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
      stmt.setBigDecimal(5, entidade.getId_opcoes_oferta() != null ? new java.math.BigDecimal(entidade.getId_opcoes_oferta()) : null);
      stmt.setTimestamp(6, entidade.getData_exclusao() != null ? new java.sql.Timestamp(entidade.getData_exclusao().getTime()) : null);
      stmt.setString(7, entidade.getId_sessao());
      stmt.registerOutParameter(1, Types.VARCHAR); // erro
      // Only parameter 1 is output here, so slots 2 to 7 are never read back.
      stmt.execute();

      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      // Wrapped as in the other hooks; the error code does not change the exception thrown.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

}
