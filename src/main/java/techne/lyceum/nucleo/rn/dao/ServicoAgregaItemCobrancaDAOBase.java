/*
 * Maps the LY_AGREGA_ITEM_COBRANCA table onto the generic ServicoDAO machinery. It supplies the
 * nine column definitions, turns message keys into text, and implements the validation hooks for
 * insertion, removal and alteration. The field checks read only the entity, while the primary key,
 * foreign key and reference checks query through getRepositorio. Six execute methods each call an
 * optional database procedure before or after insertion, alteration or removal, and skip it when
 * existeEP reports it absent. The pre procedures may rewrite the entity's fields in place, and
 * every validation failure raises LyceumException with text from getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_agrega_item_cobranca;

/**
 * Classe DAO (Data Access Object) da entidade
 * <b>Ly_agrega_item_cobranca</b>.
 */
public abstract class ServicoAgregaItemCobrancaDAOBase extends ServicoDAO<Ly_agrega_item_cobranca> {
   
   /**
    * Retorna tabela ligada a entidade.
    */
   public String getTabela() { return "LY_AGREGA_ITEM_COBRANCA"; }
   
   /**
    * Retorna definicao de colunas ligada a entidade.
    */
   public List<DataMap> getDefinicaoColunas() {
      // Builds one DataMap per column with nomeColuna, tipoColuna and tamanhoColuna keys, in the
      // same order the procedures take their parameters. A new list is created on each call, so a
      // caller that changes it does not affect later results.
      List<DataMap> listaColunas = new ArrayList<DataMap>();
         DataMap grupo = new DataMap();
      grupo.put("nomeColuna", "GRUPO");
      grupo.put("tipoColuna", "T_CODIGO");
      // The sizes declared here are the same limits validarTamanhoCampos enforces, so a change to
      // one belongs in the other as well.
      grupo.put("tamanhoColuna", 20);
      listaColunas.add(grupo);
      
      DataMap chave = new DataMap();
      chave.put("nomeColuna", "CHAVE");
      chave.put("tipoColuna", "T_NUMERO");
      // CHAVE is numeric, and its size of 10 is checked against the length of the value's text, so
      // 12345678901 (11 characters) is refused.
      chave.put("tamanhoColuna", 10);
      listaColunas.add(chave);
      
      DataMap banco = new DataMap();
      banco.put("nomeColuna", "BANCO");
      banco.put("tipoColuna", "T_NUMERO_PEQUENO");
      // BANCO's size of 3 is measured on text too: values from -99 to 999 pass, because a minus
      // sign counts as a character.
      banco.put("tamanhoColuna", 3);
      listaColunas.add(banco);
      
      DataMap agencia = new DataMap();
      agencia.put("nomeColuna", "AGENCIA");
      agencia.put("tipoColuna", "T_ALFASMALL");
      agencia.put("tamanhoColuna", 15);
      listaColunas.add(agencia);
      
      DataMap conta_banco = new DataMap();
      conta_banco.put("nomeColuna", "CONTA_BANCO");
      conta_banco.put("tipoColuna", "T_ALFASMALL");
      conta_banco.put("tamanhoColuna", 15);
      listaColunas.add(conta_banco);
      
      DataMap convenio = new DataMap();
      convenio.put("nomeColuna", "CONVENIO");
      convenio.put("tipoColuna", "T_CODIGO");
      convenio.put("tamanhoColuna", 20);
      listaColunas.add(convenio);
      
      DataMap padrao = new DataMap();
      padrao.put("nomeColuna", "PADRAO");
      padrao.put("tipoColuna", "T_SIMNAO");
      // PADRAO holds a single character of domain T_SIMNAO, matching the length-1 check and the
      // CHAR type the procedures register for it.
      padrao.put("tamanhoColuna", 1);
      listaColunas.add(padrao);
      
      DataMap empresa = new DataMap();
      empresa.put("nomeColuna", "EMPRESA");
      empresa.put("tipoColuna", "T_CODIGO");
      empresa.put("tamanhoColuna", 20);
      listaColunas.add(empresa);
      
      DataMap carteira = new DataMap();
      carteira.put("nomeColuna", "CARTEIRA");
      // CARTEIRA is declared with the plain type varchar rather than one of the T_ domain names
      // used by the other columns.
      carteira.put("tipoColuna", "varchar");
      carteira.put("tamanhoColuna", 10);
      listaColunas.add(carteira);
      
      
      return listaColunas;
   }
   
   /**
    * Retorna mensagem de erro ligada a entidade.
    */
   public String getErrorMessage(String chave) {
      
      /** MENSAGENS LY */
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.campo.grupo.nao.informado")) {
         // Each branch consults MensagemLyceum first; when the lookup hands back something other
         // than the key itself, that text is returned, otherwise the built-in Portuguese fallback
         // is used. The lookup runs twice when it succeeds.
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Campo grupo não informado.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.grupo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo grupo não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.campo.chave.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Campo chave não informado.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.chave.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo chave não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.banco.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo banco não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.agencia.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo agencia não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo conta_banco não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.convenio.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo convenio não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.padrao.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo padrao não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.empresa.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo empresa não permitido.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.carteira.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Tamanho do campo carteira não permitido.";
      }
      // Raised by validarPrimaryKey when the row to be removed or altered is not found by its
      // primary key.
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.agregaitemcobranca.nao.cadastrado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "AgregaItemCobranca não cadastrado.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.agregaitemcobranca.ja.cadastrado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "AgregaItemCobranca já cadastrado.";
      }
      
      /** FK'S */
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.insercao.nao.permitida.nao.existe.contaconvenio.associado.a.agregaitemcobranca")) {
         // This key and the next are not written out at any call site;
         // validarForeignKeyFkLyAgregCobrLyContaConv assembles them from the lowercased operation
         // text.
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Inserção não permitida: não existe ContaConvenio associado a AgregaItemCobranca.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.alteracao.nao.permitida.nao.existe.contaconvenio.associado.a.agregaitemcobranca")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Alteração não permitida: não existe ContaConvenio associado a AgregaItemCobranca.";
      }
      /* REFERENCES */
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.remocao.nao.permitida.existe.agregaitemcobranca.associado.a.assocgrupocobranca")) {
         // Reached from validarReferenceFkLyAssGrCobLyAgrItCob, which assembles the key from the
         // operation text; that method only queries on removal.
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Remoção não permitida: existe AgregaItemCobranca associado a AssocGrupoCobranca.";
      }
      if (chave.equals("lyceum.ly_agrega_item_cobranca.cadastro.alteracao.nao.permitida.existe.agregaitemcobranca.associado.a.assocgrupocobranca")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
         else return "Alteração não permitida: existe AgregaItemCobranca associado a AssocGrupoCobranca.";
      }
      
      
      // A key matching no branch comes back unchanged, so the caller receives the key itself as
      // the message. A null key makes the first equals call throw NullPointerException.
      return chave;
   }
   
   /**
    * Validacao Nulls.
    */
   protected void validarNull(Ly_agrega_item_cobranca entidade, boolean validaIdentity) {
      
      /** CAMPOS NÃO NULLS */
      if (Validacoes.ehNullOuVazio(entidade.getGrupo())) throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.campo.grupo.nao.informado"));
      // The chave check depends on validaIdentity: insertion passes false, so a new record may
      // arrive without a chave, while removal and alteration pass true. Grupo is checked first, so
      // when both are missing the grupo message is the one reported.
      if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.campo.chave.nao.informado"));
   }
   
   /**
    * Validacao Tamanho Campos.
    */
   protected void validarTamanhoCampos(Ly_agrega_item_cobranca entidade) {
      
      /** CAMPOS */
      if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.grupo.nao.permitido"));
      // Numeric fields are measured by their toString text: a chave of 12345678901 gives 11
      // characters, more than 10, and is refused.
      if (entidade.getChave() != null && (entidade.getChave().toString()).length() > 10)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.chave.nao.permitido"));
      // A banco of 1000 gives "1000", four characters, and fails; 999 and -99 both pass with
      // three.
      if (entidade.getBanco() != null && (entidade.getBanco().toString()).length() > 3)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.banco.nao.permitido"));
      if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.agencia.nao.permitido"));
      if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.conta_banco.nao.permitido"));
      if (entidade.getConvenio() != null && entidade.getConvenio().length() > 20)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.convenio.nao.permitido"));
      if (entidade.getPadrao() != null && entidade.getPadrao().length() > 1)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.padrao.nao.permitido"));
      if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.empresa.nao.permitido"));
      // Null fields pass every check here; whether a field must be present is decided only by
      // validarNull. The checks run in column order, so the first oversized field is the one
      // reported.
      if (entidade.getCarteira() != null && entidade.getCarteira().length() > 10)throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.tamanho.campo.carteira.nao.permitido"));
   }
   
   /**
    * Validacao de Campos.
    */
   @Override
   protected void validarCampos(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
      // Chooses which entity to check by operation: insertion checks only the new entity, removal
      // only the old one, and alteration both. Any other operation value passes with no checks.
      if (operacao == OperacaoDAO.INSERCAO) {
         
         /** INSERCAO */
         validarNull(entidadeNova, false);
         // On insertion a missing chave is accepted by validarNull, and this size check also skips
         // a null chave.
         validarTamanhoCampos(entidadeNova);
         
      }else if (operacao == OperacaoDAO.REMOCAO) {
         
         /** REMOCAO */
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
         
      }else if (operacao == OperacaoDAO.ALTERACAO) {
         
         /** ALTERACAO */
         validarNull(entidadeNova, true);
         // The new entity is checked before the old one, so its errors are reported first.
         validarTamanhoCampos(entidadeNova);
         // The old entity must also carry a chave, since validaIdentity is true here.
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
         
      }
   }
   
   /**
    * Validacao da Chave Primaria.
    */
   @Override
   protected void validarPrimaryKey(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
      // Removal requires the old entity to have a primary key that exists in the repository; a
      // null PK fails without a query. Alteration checks only when the new entity has a PK, so a
      // null PK passes. Insertion gets no check in this method.
      if (operacao == OperacaoDAO.REMOCAO) {
         
         /** REMOCAO */
         if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_agrega_item_cobranca.class))
            throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.agregaitemcobranca.nao.cadastrado"));
         
      }else if (operacao == OperacaoDAO.ALTERACAO) {
         
         /** ALTERACAO */
         if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_agrega_item_cobranca.class))
            throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro.agregaitemcobranca.nao.cadastrado"));
         
      }
   }
   
   /**
    * Validacao da Chave Estrangeira: FK_LY_AGREG_COBR_LY_CONTA_CONV.
    */
   protected void validarForeignKeyFkLyAgregCobrLyContaConv(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
      // Only insertion and alteration are checked against LY_CONTA_CONVENIO; removal passes
      // without a query.
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         // If any of the five parts of the composite link is null, no lookup is made and the
         // record is accepted. For example, a record with no carteira passes even when banco,
         // agencia, conta_banco and convenio are set.
         if (entidadeNova.getConta_banco() == null || entidadeNova.getBanco() == null
               || entidadeNova.getAgencia() == null || entidadeNova.getCarteira() == null
               || entidadeNova.getConvenio() == null) return;
         else if (operacao == OperacaoDAO.ALTERACAO && (//
               entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco())
               && entidadeNova.getBanco().equals(entidadeVelha.getBanco())
               && entidadeNova.getAgencia().equals(entidadeVelha.getAgencia())
               && entidadeNova.getCarteira().equals(entidadeVelha.getCarteira())
               && entidadeNova.getConvenio().equals(entidadeVelha.getConvenio())))
            return;
         // Reached only on insertion, or on alteration where at least one of the five parts
         // differs from the old entity. A null part in the old entity counts as a difference,
         // because equals is called on the new values, which are non-null here. The query looks
         // for any LY_CONTA_CONVENIO row matching all five parts.
         String query = " SELECT DISTINCT 1 FROM LY_CONTA_CONVENIO WHERE "
               + " LY_CONTA_CONVENIO.CONTA_BANCO = :conta_banco " + " AND "
               + " LY_CONTA_CONVENIO.BANCO = :banco " + " AND "
               + " LY_CONTA_CONVENIO.AGENCIA = :agencia " + " AND "
               + " LY_CONTA_CONVENIO.CARTEIRA = :carteira " + " AND "
               + " LY_CONTA_CONVENIO.CONVENIO = :convenio ";
         // The keys put here must match the :name markers in the query text.
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("conta_banco", entidadeNova.getConta_banco());
         params.put("banco", entidadeNova.getBanco());
         params.put("agencia", entidadeNova.getAgencia());
         params.put("carteira", entidadeNova.getCarteira());
         params.put("convenio", entidadeNova.getConvenio());
         // The message key is built from the lowercased operation text. It matches one of the two
         // contaconvenio keys in getErrorMessage only when that text is insercao or alteracao;
         // otherwise getErrorMessage returns the assembled key as the message.
         if (!getRepositorio().existeRegistroSql(query.toString(), params))
            throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro."
                  + operacao.toString().toLowerCase()
                  + ".nao.permitida.nao.existe.contaconvenio.associado.a.agregaitemcobranca"));
      }
   }
   
   /**
    * Validacao de Chaves Estrangeiras.
    */
   @Override
   protected void validarForeignKey(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
      
      /** FK_LY_AGREG_COBR_LY_CONTA_CONV */
      validarForeignKeyFkLyAgregCobrLyContaConv(entidadeVelha, entidadeNova, operacao);
      
   }
   
   /**
    * Validacao da FK_LY_ASS_GR_COB_LY_AGR_IT_COB (REFERENCE).
    */
   protected void validarReferenceFkLyAssGrCobLyAgrItCob(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
      // Only removal is checked: any row in LY_ASSOC_GRUPO_COBRANCA pointing at the old entity's
      // chave and grupo blocks it. Other operations pass without a query.
      if (operacao == OperacaoDAO.REMOCAO) {
         String query = " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE "
               + " LY_ASSOC_GRUPO_COBRANCA.CHAVE_AGREGA_ITEM = :chave " + " AND "
               + " LY_ASSOC_GRUPO_COBRANCA.GRUPO_AGREGA_ITEM = :grupo ";
         // Both parts come from entidadeVelha, the entity the removal is for; entidadeNova is not
         // read here.
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("chave", entidadeVelha.getChave());
         params.put("grupo", entidadeVelha.getGrupo());
         // Here the error is raised when a matching row exists, the reverse of the foreign key
         // check. The assembled key matches the remocao entry in getErrorMessage when the
         // operation text lowercases to remocao.
         if (getRepositorio().existeRegistroSql(query.toString(), params))
            throw new LyceumException(getErrorMessage("lyceum.ly_agrega_item_cobranca.cadastro."
                  + operacao.toString().toLowerCase()
                  + ".nao.permitida.existe.agregaitemcobranca.associado.a.assocgrupocobranca"));
      }
   }
   
   /**
    * Validacao de References.
    */
   @Override
   protected void validarReferencias(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
      
      /** FK_LY_ASS_GR_COB_LY_AGR_IT_COB */
      validarReferenceFkLyAssGrCobLyAgrItCob(entidadeVelha, entidadeNova, operacao);
      
   }
   
   /**
    * Executa o procedimento de pre-insercao, se existir, e atualiza a entidade com os valores devolvidos.
    */
   @Override
   protected String executePrI(Ly_agrega_item_cobranca entidade) {
      // When the database has no procedure of this name, the step is skipped and null is returned;
      // this is distinct from the error text the procedure itself can set.
      if (!existeEP("a_APrI_LY_AGREGA_ITEM_COBRANCA")) return null;
      // The connection comes from the repository and is not closed here; the try-with-resources
      // block closes only the statement.
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      // Ten slots: slot 1 carries an error text, and slots 2 to 10 carry the columns in the order
      // of getDefinicaoColunas.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AGREGA_ITEM_COBRANCA(?,?,?,?,?,?,?,?,?,?)}")) {   
         
         // The error slot is sent as null and registered as output below, so the procedure can
         // return its error through it.
         stmt.setString(1, null);
         stmt.setString(2, entidade.getGrupo());
         // Chave and banco are sent as BigDecimal to match the NUMERIC output type registered for
         // them; a null field is sent as SQL null.
         stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
         stmt.setBigDecimal(4, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
         stmt.setString(5, entidade.getAgencia());
         stmt.setString(6, entidade.getConta_banco());
         stmt.setString(7, entidade.getConvenio());
         stmt.setString(8, entidade.getPadrao());
         stmt.setString(9, entidade.getEmpresa());
         stmt.setString(10, entidade.getCarteira());
         
         // Registering every slot as output after setting it makes each one in-out, so the
         // procedure can replace any field of the entity.
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.NUMERIC);
         stmt.registerOutParameter(4, Types.NUMERIC);
         stmt.registerOutParameter(5, Types.VARCHAR);
         stmt.registerOutParameter(6, Types.VARCHAR);
         stmt.registerOutParameter(7, Types.VARCHAR);
         stmt.registerOutParameter(8, Types.CHAR);
         stmt.registerOutParameter(9, Types.VARCHAR);
         stmt.registerOutParameter(10, Types.VARCHAR);
         
         stmt.execute();
         
         // The error slot's value is what this method returns; JDBC gives null when the procedure
         // leaves it as SQL null.
         erro = stmt.getString(1);
         
         // Every field is overwritten from the outputs, including ones the procedure did not
         // touch, so the entity ends up holding exactly what the procedure returned.
         entidade.setGrupo(stmt.getString(2));
         // A null CHAVE from the procedure stays null, for the database to number.
         entidade.setChave(stmt.getObject(3) == null ? null : stmt.getLong(3));
         // getShort is guarded too: a NULL BANCO coming back from the procedure stays null.
         entidade.setBanco(stmt.getObject(4) == null ? null : stmt.getShort(4));
         entidade.setAgencia(stmt.getString(5));
         entidade.setConta_banco(stmt.getString(6));
         entidade.setConvenio(stmt.getString(7));
         entidade.setPadrao(stmt.getString(8));
         entidade.setEmpresa(stmt.getString(9));
         entidade.setCarteira(stmt.getString(10));

         return erro;
      }catch (SQLException e) {
         
         // An SQLException of any error code is rethrown as TechneApplicationException carrying
         // only the driver's message.
         if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
         else {
         throw new TechneApplicationException(e.getMessage());
         }
      }
   }
   
   /**
    * Executa o procedimento de pos-insercao, se existir.
    */
   @Override
   protected String executePoI(Ly_agrega_item_cobranca entidade) {
      // Follows the same skip-when-absent rule; the procedure receives the entity's current values
      // and returns only error text, so the entity is left unchanged.
      if (!existeEP("a_APoI_LY_AGREGA_ITEM_COBRANCA")) return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AGREGA_ITEM_COBRANCA(?,?,?,?,?,?,?,?,?,?)}")) {   
         
         // The slot layout matches executePrI: the error slot first, then the nine columns in
         // definition order.
         stmt.setString(1, null);
         stmt.setString(2, entidade.getGrupo());
         stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
         stmt.setBigDecimal(4, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
         stmt.setString(5, entidade.getAgencia());
         stmt.setString(6, entidade.getConta_banco());
         stmt.setString(7, entidade.getConvenio());
         stmt.setString(8, entidade.getPadrao());
         stmt.setString(9, entidade.getEmpresa());
         stmt.setString(10, entidade.getCarteira());
         
         // Only the error slot is registered as output; the other nine are plain inputs.
         stmt.registerOutParameter(1, Types.VARCHAR);
         
         stmt.execute();
         
         erro = stmt.getString(1);
         

         return erro;
      }catch (SQLException e) {
         
         // Error handling matches the other procedure calls: any SQLException becomes
         // TechneApplicationException with the driver's message.
         if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
         else {
         throw new TechneApplicationException(e.getMessage());
         }
      }
   }
   
   /**
    * Executa o procedimento de pre-alteracao, se existir, e atualiza a entidade nova com os valores devolvidos.
    */
   @Override
   protected String executePrU(Ly_agrega_item_cobranca entidadeNova, Ly_agrega_item_cobranca entidadeVelha) {
      // Takes nineteen slots: the error slot, the old entity in slots 2 to 10 and the new entity
      // in slots 11 to 19, both in column order.
      if (!existeEP("a_APrU_LY_AGREGA_ITEM_COBRANCA")) return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AGREGA_ITEM_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
         
         stmt.setString(1, null);
         // Old values are inputs only, since none of slots 2 to 10 is registered as output, so
         // entidadeVelha is never changed here.
         stmt.setString(2, entidadeVelha.getGrupo());
         stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
         stmt.setBigDecimal(4, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
         stmt.setString(5, entidadeVelha.getAgencia());
         stmt.setString(6, entidadeVelha.getConta_banco());
         stmt.setString(7, entidadeVelha.getConvenio());
         stmt.setString(8, entidadeVelha.getPadrao());
         stmt.setString(9, entidadeVelha.getEmpresa());
         stmt.setString(10, entidadeVelha.getCarteira());

         // New values start at slot 11, one past the old carteira in slot 10; shifting either
         // block would misalign every later slot.
         stmt.setString(11, entidadeNova.getGrupo());
         stmt.setBigDecimal(12, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
         stmt.setBigDecimal(13, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
         stmt.setString(14, entidadeNova.getAgencia());
         stmt.setString(15, entidadeNova.getConta_banco());
         stmt.setString(16, entidadeNova.getConvenio());
         stmt.setString(17, entidadeNova.getPadrao());
         stmt.setString(18, entidadeNova.getEmpresa());
         stmt.setString(19, entidadeNova.getCarteira());

         stmt.registerOutParameter(1, Types.VARCHAR);
         // Only the error slot and slots 11 to 19 are in-out, so the procedure may rewrite the new
         // entity but not the old one.
         stmt.registerOutParameter(11, Types.VARCHAR);
         stmt.registerOutParameter(12, Types.NUMERIC);
         stmt.registerOutParameter(13, Types.NUMERIC);
         stmt.registerOutParameter(14, Types.VARCHAR);
         stmt.registerOutParameter(15, Types.VARCHAR);
         stmt.registerOutParameter(16, Types.VARCHAR);
         stmt.registerOutParameter(17, Types.CHAR);
         stmt.registerOutParameter(18, Types.VARCHAR);
         stmt.registerOutParameter(19, Types.VARCHAR);
         
         stmt.execute();
         
         erro = stmt.getString(1);
         
         // Every new field is written back from slots 11 to 19, so entidadeNova ends up holding
         // exactly what the procedure returned for it.
         entidadeNova.setGrupo(stmt.getString(11));
         // A NULL CHAVE returned in position 12 becomes 0 in entidadeNova, while a NULL BANCO in
         // position 13 stays null.
         entidadeNova.setChave(stmt.getLong(12));
         entidadeNova.setBanco(stmt.getObject(13) == null ? null : stmt.getShort(13));
         entidadeNova.setAgencia(stmt.getString(14));
         entidadeNova.setConta_banco(stmt.getString(15));
         entidadeNova.setConvenio(stmt.getString(16));
         entidadeNova.setPadrao(stmt.getString(17));
         entidadeNova.setEmpresa(stmt.getString(18));
         entidadeNova.setCarteira(stmt.getString(19));

         return erro;
      }catch (SQLException e) {
         // Any SQLException becomes TechneApplicationException with the driver's message, whatever
         // its error code.
         if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
         else {
         throw new TechneApplicationException(e.getMessage());
         }
      }
   }
   
   /**
    * Executa o procedimento de pos-alteracao, se existir.
    */
   @Override
   protected String executePoU(Ly_agrega_item_cobranca entidadeNova, Ly_agrega_item_cobranca entidadeVelha) {
      // Sends both entities in the same nineteen-slot layout as executePrU but reads back only the
      // error text, so neither entity is changed.
      if (!existeEP("a_APoU_LY_AGREGA_ITEM_COBRANCA")) return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AGREGA_ITEM_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
         
         stmt.setString(1, null);
         stmt.setString(2, entidadeVelha.getGrupo());
         stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
         stmt.setBigDecimal(4, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
         stmt.setString(5, entidadeVelha.getAgencia());
         stmt.setString(6, entidadeVelha.getConta_banco());
         stmt.setString(7, entidadeVelha.getConvenio());
         stmt.setString(8, entidadeVelha.getPadrao());
         stmt.setString(9, entidadeVelha.getEmpresa());
         stmt.setString(10, entidadeVelha.getCarteira());

         stmt.setString(11, entidadeNova.getGrupo());
         stmt.setBigDecimal(12, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
         stmt.setBigDecimal(13, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
         stmt.setString(14, entidadeNova.getAgencia());
         stmt.setString(15, entidadeNova.getConta_banco());
         stmt.setString(16, entidadeNova.getConvenio());
         stmt.setString(17, entidadeNova.getPadrao());
         stmt.setString(18, entidadeNova.getEmpresa());
         stmt.setString(19, entidadeNova.getCarteira());

         // Only slot 1 is output here; slots 2 to 19 are inputs for the procedure's own use.
         stmt.registerOutParameter(1, Types.VARCHAR);
         
         stmt.execute();
         
         erro = stmt.getString(1);
         
         
         return erro;
      }catch (SQLException e) {
         // Same error handling as the other procedure calls.
         if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
         else {
         throw new TechneApplicationException(e.getMessage());
         }
      }
   }
   
   /**
    * Executa o procedimento de pre-remocao, se existir, e atualiza a entidade com os valores devolvidos.
    */
   @Override
   protected String executePrD(Ly_agrega_item_cobranca entidade) {
      // Uses the same ten-slot layout as executePrI; the procedure may rewrite every field of the
      // entity passed in.
      if (!existeEP("a_APrD_LY_AGREGA_ITEM_COBRANCA")) return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AGREGA_ITEM_COBRANCA(?,?,?,?,?,?,?,?,?,?)}")) {   
         
         stmt.setString(1, null);
         stmt.setString(2, entidade.getGrupo());
         stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
         stmt.setBigDecimal(4, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
         stmt.setString(5, entidade.getAgencia());
         stmt.setString(6, entidade.getConta_banco());
         stmt.setString(7, entidade.getConvenio());
         stmt.setString(8, entidade.getPadrao());
         stmt.setString(9, entidade.getEmpresa());
         stmt.setString(10, entidade.getCarteira());

         // All ten slots are registered as output, making each one in-out, as in executePrI.
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.NUMERIC);
         stmt.registerOutParameter(4, Types.NUMERIC);
         stmt.registerOutParameter(5, Types.VARCHAR);
         stmt.registerOutParameter(6, Types.VARCHAR);
         stmt.registerOutParameter(7, Types.VARCHAR);
         stmt.registerOutParameter(8, Types.CHAR);
         stmt.registerOutParameter(9, Types.VARCHAR);
         stmt.registerOutParameter(10, Types.VARCHAR);
         
         stmt.execute();
         
         erro = stmt.getString(1);
         
         // Every field is overwritten from the outputs, including ones the procedure did not
         // change.
         entidade.setGrupo(stmt.getString(2));
         // A NULL CHAVE returned by the procedure is written back as 0; a NULL BANCO stays null.
         entidade.setChave(stmt.getLong(3));
         entidade.setBanco(stmt.getObject(4) == null ? null : stmt.getShort(4));
         entidade.setAgencia(stmt.getString(5));
         entidade.setConta_banco(stmt.getString(6));
         entidade.setConvenio(stmt.getString(7));
         entidade.setPadrao(stmt.getString(8));
         entidade.setEmpresa(stmt.getString(9));
         entidade.setCarteira(stmt.getString(10));

         return erro;
      }catch (SQLException e) {
         
         // Any SQLException becomes TechneApplicationException carrying the driver's message.
         if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
         else {
         throw new TechneApplicationException(e.getMessage());
         }
      }
   }
   
   /**
    * Executa o procedimento de pos-remocao, se existir.
    */
   @Override
   protected String executePoD(Ly_agrega_item_cobranca entidade) {
      // The entity's values are sent for the procedure's use, and only the error text comes back,
      // so the entity is not changed.
      if (!existeEP("a_APoD_LY_AGREGA_ITEM_COBRANCA")) return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AGREGA_ITEM_COBRANCA(?,?,?,?,?,?,?,?,?,?)}")) {
         
         
         stmt.setString(1, null);
         stmt.setString(2, entidade.getGrupo());
         stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
         stmt.setBigDecimal(4, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
         stmt.setString(5, entidade.getAgencia());
         stmt.setString(6, entidade.getConta_banco());
         stmt.setString(7, entidade.getConvenio());
         stmt.setString(8, entidade.getPadrao());
         stmt.setString(9, entidade.getEmpresa());
         stmt.setString(10, entidade.getCarteira());

         // Only the error slot is output, as in the other post procedures.
         stmt.registerOutParameter(1, Types.VARCHAR);
         
         stmt.execute();
         
         erro = stmt.getString(1);
         
         // Returns the procedure's error text, or null when it left the slot as SQL null.
         return erro;
      }catch (SQLException e) {
         // Same error handling as the other procedure calls.
         if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
         else {
         throw new TechneApplicationException(e.getMessage());
         }
      }
   }
}
