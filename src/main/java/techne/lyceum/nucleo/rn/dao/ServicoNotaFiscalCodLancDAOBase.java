package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;

public abstract class ServicoNotaFiscalCodLancDAOBase extends ServicoDAO<Ly_nota_fiscal_cod_lanc> {

   /**
    * The table name has to match the prefix of the stored procedures called below.
    */
   public String getTabela() {
      return "LY_NOTA_FISCAL_COD_LANC";
   }

   /**
    * Esta Lista informa como e' a tabela no Banco de Dados.
    */
   public List<DataMap> getDefinicaoColunas() {
      // The sizes listed here are the same limits enforced in validarTamanhoCampos. For the
      // numeric columns the size is the number of digits, so ALIQUOTA's 5 matches the precision
      // check.
      List<DataMap> listaColunas = new ArrayList<DataMap>();

      

      DataMap codigo_lanc = new DataMap();
      codigo_lanc.put("nomeColuna", "CODIGO_LANC");
      codigo_lanc.put("tipoColuna", "T_CODIGO");
      codigo_lanc.put("tamanhoColuna", Integer.valueOf(20));
      listaColunas.add(codigo_lanc);
      

      DataMap faculdade = new DataMap();
      faculdade.put("nomeColuna", "FACULDADE");
      faculdade.put("tipoColuna", "T_CODIGO");
      faculdade.put("tamanhoColuna", Integer.valueOf(20));
      listaColunas.add(faculdade);
      

      DataMap codigo_servico = new DataMap();
      codigo_servico.put("nomeColuna", "CODIGO_SERVICO");
      codigo_servico.put("tipoColuna", "numeric");
      codigo_servico.put("tamanhoColuna", Integer.valueOf(9));
      listaColunas.add(codigo_servico);
      

      DataMap aliquota = new DataMap();
      aliquota.put("nomeColuna", "ALIQUOTA");
      aliquota.put("tipoColuna", "numeric");
      aliquota.put("tamanhoColuna", Integer.valueOf(5));
      listaColunas.add(aliquota);
      

      DataMap aliquota_deducao = new DataMap();
      aliquota_deducao.put("nomeColuna", "ALIQUOTA_DEDUCAO");
      aliquota_deducao.put("tipoColuna", "numeric");
      aliquota_deducao.put("tamanhoColuna", Integer.valueOf(5));
      listaColunas.add(aliquota_deducao);
      

      DataMap tipo = new DataMap();
      tipo.put("nomeColuna", "TIPO");
      tipo.put("tipoColuna", "varchar");
      tipo.put("tamanhoColuna", Integer.valueOf(1));
      listaColunas.add(tipo);
      

      DataMap nota_fiscal_serie = new DataMap();
      nota_fiscal_serie.put("nomeColuna", "NOTA_FISCAL_SERIE");
      nota_fiscal_serie.put("tipoColuna", "varchar");
      nota_fiscal_serie.put("tamanhoColuna", Integer.valueOf(5));
      listaColunas.add(nota_fiscal_serie);
      

      DataMap incentivo_fiscal = new DataMap();
      incentivo_fiscal.put("nomeColuna", "INCENTIVO_FISCAL");
      incentivo_fiscal.put("tipoColuna", "T_SIMNAO");
      incentivo_fiscal.put("tamanhoColuna", Integer.valueOf(1));
      listaColunas.add(incentivo_fiscal);
      

      return listaColunas;
   }

   /**
    *         Este metodo recupera a mensagem correspondente a uma chave.
    *         Se uma mensagem nao for encontrada, uma mensagem default em
    *         hard-code sera retornada.
    */
   public String getErrorMessage(String chave) {
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.codigo_lanc.nao.informado")) {
         // MensagemLyceum.get returning the key itself is treated as "no message found", and in
         // that case the hard-coded Portuguese text is used.
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Campo codigo_lanc n\u00e3o informado.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo codigo_lanc n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.faculdade.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Campo faculdade n\u00e3o informado.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.faculdade.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo faculdade n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.codigo_servico.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo codigo_servico n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.aliquota.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo aliquota n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.precisao.campo.aliquota.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Precis\u00e3o do campo aliquota n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.aliquota_deducao.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo aliquota_deducao n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.precisao.campo.aliquota_deducao.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Precis\u00e3o do campo aliquota_deducao n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.tipo.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Campo tipo n\u00e3o informado.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.tipo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo tipo n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.nota_fiscal_serie.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Campo nota_fiscal_serie n\u00e3o informado.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.nota_fiscal_serie.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo nota_fiscal_serie n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.incentivo_fiscal.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Tamanho do campo incentivo_fiscal n\u00e3o permitido.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.notafiscalcodlanc.nao.cadastrado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "NotaFiscalCodLanc n\u00e3o cadastrado.";
         }
      }
      if (chave.equals("lyceum.ly_nota_fiscal_cod_lanc.cadastro.notafiscalcodlanc.ja.cadastrado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "NotaFiscalCodLanc j\u00e1 cadastrado.";
         }
      }
      if (chave.equals(
            "lyceum.ly_nota_fiscal_cod_lanc.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.notafiscalcodlanc")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe CodLanc associado a NotaFiscalCodLanc.";
         }
      }
      if (chave.equals(
            "lyceum.ly_nota_fiscal_cod_lanc.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.notafiscalcodlanc")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe CodLanc associado a NotaFiscalCodLanc.";
         }
      }
      if (chave.equals(
            "lyceum.ly_nota_fiscal_cod_lanc.cadastro.insercao.nao.permitida.nao.existe.opcoesnotafiscal.associado.a.notafiscalcodlanc")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesNotaFiscal associado a NotaFiscalCodLanc.";
         }
      }
      if (chave.equals(
            "lyceum.ly_nota_fiscal_cod_lanc.cadastro.alteracao.nao.permitida.nao.existe.opcoesnotafiscal.associado.a.notafiscalcodlanc")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         } else {
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesNotaFiscal associado a NotaFiscalCodLanc.";
         }
      }

      // An unknown key is returned unchanged as the message. A null key fails with a
      // NullPointerException at the first equals call.
      return chave;
   }

   /**
    *         Este metodo executa as validacoes das colunas que foram marcadas como NOT NULL 
    *         na Base de Dados como requisito para a execucao da operacao.
    * 
    *         @param validaIdentity nao e' utilizado nesta tabela.
    * @throws LyceumException quando a validacao falhar. 
    */
   protected void validarNull(Ly_nota_fiscal_cod_lanc entidade, boolean validaIdentity) {

      // Checks run in this order and the first failure is thrown. codigo_servico, aliquota,
      // aliquota_deducao and incentivo_fiscal may be null.
      if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.codigo_lanc.nao.informado"));
      }

      if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.faculdade.nao.informado"));
      }

      if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
         throw new LyceumException(getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.tipo.nao.informado"));
      }

      if (Validacoes.ehNullOuVazio(entidade.getNota_fiscal_serie())) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.campo.nota_fiscal_serie.nao.informado"));
      }

   }

   /**
    *         Este metodo executa as validacoes de tamanho de todas as colunas que foram marcadas como tamanho maximo 
    *         na Base de Dados como requisito para a execucao da operacao.
    * @throws LyceumException quando a validacao falhar. 
    */
   protected void validarTamanhoCampos(Ly_nota_fiscal_cod_lanc entidade) {

      // A null value is skipped here and left to validarNull. The limits in this method match the
      // tamanhoColuna values in getDefinicaoColunas.
      if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
      }

      if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.faculdade.nao.permitido"));
      }

      // The length is taken from the text form, so a minus sign counts. 123456789 passes, while
      // 1234567890 and -123456789 both have 10 characters and are rejected.
      if (entidade.getCodigo_servico() != null && entidade.getCodigo_servico().toString().length() > 9) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.codigo_servico.nao.permitido"));
      }

      BigDecimal number = entidade.getAliquota();
      if (!Validacoes.ehNullOuVazio(number)) {
         // Rounding to two decimals comes before the precision check, so a third decimal never
         // counts: 123.456 becomes 123.46 (precision 5) and passes, while 1234.567 becomes 1234.57
         // (precision 6) and is rejected with the size message.
         number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

         if ((number != null && number.precision() > 5))
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.aliquota.nao.permitido"));
      }

      number = entidade.getAliquota_deducao();
      if (!Validacoes.ehNullOuVazio(number)) {
         // Same rule as for aliquota: round to two decimals with HALF_UP, drop trailing zeros,
         // then allow at most 5 significant digits. For example, 99.999 rounds to 100.00, which
         // strips to 1E+2 with precision 1 and passes.
         number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

         if ((number != null && number.precision() > 5))
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.aliquota_deducao.nao.permitido"));
      }

      if (entidade.getTipo() != null && entidade.getTipo().length() > 1) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.tipo.nao.permitido"));
      }

      if (entidade.getNota_fiscal_serie() != null && entidade.getNota_fiscal_serie().length() > 5) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.nota_fiscal_serie.nao.permitido"));
      }

      if (entidade.getIncentivo_fiscal() != null && entidade.getIncentivo_fiscal().length() > 1) {
         throw new LyceumException(
               getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.tamanho.campo.incentivo_fiscal.nao.permitido"));
      }

   }

   /**
    *         Este metodo executa as validacoes das colunas que foram marcadas como NOT NULL 
    *         na Base de Dados como requisito para a execucao da operacao.
    *
    *         Executa as validacoes de NOT NULL e tamanho de todas as colunas que foram marcados as tamanhos maximas de caracteres.
    * @throws LyceumException quando a validacao falhar. 
    */
   @Override
   protected void validarCampos(Ly_nota_fiscal_cod_lanc entidadeVelha, Ly_nota_fiscal_cod_lanc entidadeNova,
         OperacaoDAO operacao) {

      // Only these three operations are validated. For any other value nothing is checked.
      if (operacao == OperacaoDAO.INSERCAO) {
         // realiza validações NOT NULL dos valores passados, menos Identity
         validarNull(entidadeNova, false);
         validarTamanhoCampos(entidadeNova);
      } else if (operacao == OperacaoDAO.REMOCAO) {
         // realiza validações NOT NULL dos valores passados
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      } else if (operacao == OperacaoDAO.ALTERACAO) {
         // realiza validações NOT NULL dos valores passados
         validarNull(entidadeNova, true);
         validarTamanhoCampos(entidadeNova);
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      }
   }

   /**
    *         Este metodo executa as validacoes da Chave Primaria nas colunas que participam dessa chave.
    *         Toda a validacao falha ele dispara uma exception.
    *
    * @param entidadeVelha Contem os atributos da entidade antes de serem atualizados no Banco de Dados.
    * @param entidadeNova Contem os novos atributos que serao utilizados para atualizar o Banco de Dados.
    * @param operacao Enum que indica qual operacao esta sendo validada: INSERT, UPDATE ou DELETE.
    * @throws LyceumException quando a validacao falhar. 
    */
   @Override
   protected void validarPrimaryKey(Ly_nota_fiscal_cod_lanc entidadeVelha, Ly_nota_fiscal_cod_lanc entidadeNova,
         OperacaoDAO operacao) {

      // On removal a null PK counts as "not registered". On update and insert a null PK skips the
      // lookup entirely.
      if (operacao == OperacaoDAO.REMOCAO) {
         if (entidadeVelha.getPK() == null
               || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_nota_fiscal_cod_lanc.class)) {
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.notafiscalcodlanc.nao.cadastrado"));
         }
      } else if (operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getPK() != null
               && !getRepositorio().existePK(entidadeNova.getPK(), Ly_nota_fiscal_cod_lanc.class)) {
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.notafiscalcodlanc.nao.cadastrado"));
         }
      } else if (operacao == OperacaoDAO.INSERCAO) {
         if (entidadeNova.getPK() != null
               && getRepositorio().existePK(entidadeNova.getPK(), Ly_nota_fiscal_cod_lanc.class)) {
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_nota_fiscal_cod_lanc.cadastro.notafiscalcodlanc.ja.cadastrado"));
         }
      }

   }

   /**
    * Este metodo efetua as operacoes de verificacao da Chave Estrangeira com LY_COD_LANC
    * 
    * @param entidadeVelha Contem os atributos da entidade antes de serem atualizados no Banco de Dados.
    * @param entidadeNova Contem os novos atributos que serao utilizados para atualizar o Banco de Dados.
    * @param operacao Enum que indica qual operacao esta sendo validada: INSERT, UPDATE ou DELETE.
    * @throws LyceumException quando a validacao falhar. 
    */
   protected void validarForeignKeyFkLyNotaCodLancLyCodL(Ly_nota_fiscal_cod_lanc entidadeVelha,
         Ly_nota_fiscal_cod_lanc entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.REMOCAO) {
         // nao valida nada na Remocao	   
      } else if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getCodigo_lanc() == null) {
            // um valor nulo nao pode ser invalido. Usar NOT NULL na coluna!
            return;
         }

         // This comparison reads entidadeVelha, so on update the old entity must not be null.
         if (operacao == OperacaoDAO.ALTERACAO
               && entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc())) {
            // nao fez alteracoes nos campos dessa chave estrangeira, portanto nao precisa validar
            return;
         }

         String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE  LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";

         Map<String, Object> params = new HashMap<String, Object>();
         params.put("codigo_lanc", entidadeNova.getCodigo_lanc());

         // The message key is built from the operation name in lower case, so it only matches a
         // key known to getErrorMessage when the name is INSERCAO or ALTERACAO. Any other name
         // makes getErrorMessage return the raw key as the message.
         if (!getRepositorio().existeRegistroSql(query.toString(), params))
            throw new LyceumException(getErrorMessage(
                  "lyceum.ly_nota_fiscal_cod_lanc.cadastro." + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.codlanc.associado.a.notafiscalcodlanc"));

      }

   }

   
   /**
    * Este metodo efetua as operacoes de verificacao da Chave Estrangeira com LY_OPCOES_NOTA_FISCAL
    * 
    * @param entidadeVelha Contem os atributos da entidade antes de serem atualizados no Banco de Dados.
    * @param entidadeNova Contem os novos atributos que serao utilizados para atualizar o Banco de Dados.
    * @param operacao Enum que indica qual operacao esta sendo validada: INSERT, UPDATE ou DELETE.
    * @throws LyceumException quando a validacao falhar. 
    */
   protected void validarForeignKeyFkLyNotaNotaFCoLyOpcoe(Ly_nota_fiscal_cod_lanc entidadeVelha,
         Ly_nota_fiscal_cod_lanc entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.REMOCAO) {
         // nao valida nada na Remocao	   
      } else if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         // All three columns must be non-null for the lookup to run. If any of them is null the
         // combination is not checked.
         if (entidadeNova.getNota_fiscal_serie() == null || entidadeNova.getTipo() == null
               || entidadeNova.getFaculdade() == null) {
            // com algum campo da chave estrangeira nulo, a chave nao e' validada
            return;
         }

         // The check is skipped only when all three columns are equal to the old values. A change
         // in any one of them triggers the lookup.
         if (operacao == OperacaoDAO.ALTERACAO
               && entidadeNova.getNota_fiscal_serie().equals(entidadeVelha.getNota_fiscal_serie())
               && entidadeNova.getTipo().equals(entidadeVelha.getTipo())
               && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
            // nao fez alteracoes nos campos dessa chave estrangeira, portanto nao precisa validar
            return;
         }

         String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NOTA_FISCAL WHERE  LY_OPCOES_NOTA_FISCAL.NOTA_FISCAL_SERIE = :nota_fiscal_serie  AND  LY_OPCOES_NOTA_FISCAL.TIPO = :tipo  AND  LY_OPCOES_NOTA_FISCAL.FACULDADE = :faculdade ";

         Map<String, Object> params = new HashMap<String, Object>();
         params.put("nota_fiscal_serie", entidadeNova.getNota_fiscal_serie());
         params.put("tipo", entidadeNova.getTipo());
         params.put("faculdade", entidadeNova.getFaculdade());

         // As in the other foreign key check, the key is built from the lower-cased operation
         // name, and it matches only for INSERCAO and ALTERACAO.
         if (!getRepositorio().existeRegistroSql(query.toString(), params))
            throw new LyceumException(getErrorMessage(
                  "lyceum.ly_nota_fiscal_cod_lanc.cadastro." + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.opcoesnotafiscal.associado.a.notafiscalcodlanc"));

      }

   }

   /**
    *         Este metodo executa as validacoes da Chave Estrangeira nas colunas que participam dessa chave.
    *         Toda a validacao falha ele dispara uma exception.
    *
    * @param entidadeVelha Contem os atributos da entidade antes de serem atualizados no Banco de Dados.
    * @param entidadeNova Contem os novos atributos que serao utilizados para atualizar o Banco de Dados.
    * @param operacao Enum que indica qual operacao esta sendo validada: INSERT, UPDATE ou DELETE.
    * @throws LyceumException quando a validacao falhar. 
    */
   @Override
   protected void validarForeignKey(Ly_nota_fiscal_cod_lanc entidadeVelha, Ly_nota_fiscal_cod_lanc entidadeNova,
         OperacaoDAO operacao) {
      // The codigo_lanc reference is checked before the nota fiscal options, so when both are
      // invalid the codigo_lanc message is the one thrown.
      validarForeignKeyFkLyNotaCodLancLyCodL(entidadeVelha, entidadeNova, operacao);
      validarForeignKeyFkLyNotaNotaFCoLyOpcoe(entidadeVelha, entidadeNova, operacao);
   }

   /**
    *         Este metodo executa as procedures e metodos adicionais a serem validados durante operacao de criacao. 
    *
    * @param entidade Contem os atributos da entidade que sera utilizado para atualizar o Banco de Dados.
    * @throws TechneApplicationException quando a execucao da procedure falhar. 
    */
   @Override
   protected String executePrI(Ly_nota_fiscal_cod_lanc entidade) {
      // When the procedure is not present the method returns null, which differs from the empty
      // string returned when the procedure runs and reports no error.
      if (!existeEP("a_APrI_LY_NOTA_FISCAL_COD_LANC")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTA_FISCAL_COD_LANC(?,?,?,?,?,?,?,?,?)}")) {

         // Seta parâmetros
         stmt.setString(1, null);
         stmt.setString(2, entidade.getCodigo_lanc());
         stmt.setString(3, entidade.getFaculdade());
         // codigo_servico is sent through longValue, so it reaches the procedure as a whole-number
         // NUMERIC, or as NULL when absent.
         stmt.setBigDecimal(4, entidade.getCodigo_servico() != null
               ? new BigDecimal(entidade.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(5, entidade.getAliquota());
         stmt.setBigDecimal(6, entidade.getAliquota_deducao());
         stmt.setString(7, entidade.getTipo());
         stmt.setString(8, entidade.getNota_fiscal_serie());
         stmt.setString(9, entidade.getIncentivo_fiscal());
         
         // Registra out
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.VARCHAR);
         stmt.registerOutParameter(4, Types.NUMERIC);
         stmt.registerOutParameter(5, Types.NUMERIC);
         stmt.registerOutParameter(6, Types.NUMERIC);
         stmt.registerOutParameter(7, Types.VARCHAR);
         stmt.registerOutParameter(8, Types.VARCHAR);
         stmt.registerOutParameter(9, Types.CHAR);

         stmt.execute();

         // Whatever the procedure puts in the out parameters overwrites the entity fields,
         // including the key columns codigo_lanc and faculdade.
         erro = stmt.getString(1);
         entidade.setCodigo_lanc(stmt.getString(2));
         entidade.setFaculdade(stmt.getString(3));
         // getObject is checked before getLong, so a null codigo_servico comes back as null.
         entidade.setCodigo_servico(stmt.getObject(4) == null ? null : stmt.getLong(4));
         entidade.setAliquota(stmt.getBigDecimal(5));
         entidade.setAliquota_deducao(stmt.getBigDecimal(6));
         entidade.setTipo(stmt.getString(7));
         entidade.setNota_fiscal_serie(stmt.getString(8));
         entidade.setIncentivo_fiscal(stmt.getString(9));
         
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
         } else {
            throw new TechneApplicationException(e.getMessage());
         }
      }

      return erro;
   }

   /**
    *         Este metodo executa as procedures e metodos adicionais a serem validados depois de efetivar a operacao de criacao. 
    *
    * @param entidade Contem os atributos da entidade que sera utilizado para atualizar o Banco de Dados.
    * @throws TechneApplicationException quando a execucao da procedure falhar. 
    */
   @Override
   protected String executePoI(Ly_nota_fiscal_cod_lanc entidade) {
      if (!existeEP("a_APoI_LY_NOTA_FISCAL_COD_LANC")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTA_FISCAL_COD_LANC(?,?,?,?,?,?,?,?,?)}")) {

         // Seta parâmetros
         stmt.setString(1, null);
         stmt.setString(2, entidade.getCodigo_lanc());
         stmt.setString(3, entidade.getFaculdade());
         stmt.setBigDecimal(4, entidade.getCodigo_servico() != null
               ? new BigDecimal(entidade.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(5, entidade.getAliquota());
         stmt.setBigDecimal(6, entidade.getAliquota_deducao());
         stmt.setString(7, entidade.getTipo());
         stmt.setString(8, entidade.getNota_fiscal_serie());
         stmt.setString(9, entidade.getIncentivo_fiscal());
         
         // Registra out
         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();

         erro = stmt.getString(1);
         
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
         } else {
            throw new TechneApplicationException(e.getMessage());
         }
      }

      return erro;
   }

   /**
    *         Este metodo executa as procedures e metodos adicionais a serem validados durante operacao de atualizacao. 
    *
    * @param entidadeNova Contem os atributos da entidade que sera utilizado para atualizar o Banco de Dados.
    * @param entidadeVelha Contem os atributos da entidade antes de ser atualizado no Banco de Dados.
    * @throws TechneApplicationException quando a execucao da procedure falhar. 
    */
   @Override
   protected String executePrU(Ly_nota_fiscal_cod_lanc entidadeNova, Ly_nota_fiscal_cod_lanc entidadeVelha) {
      if (!existeEP("a_APrU_LY_NOTA_FISCAL_COD_LANC")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall(
               "{call a_APrU_LY_NOTA_FISCAL_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
         // The call has 17 placeholders: 1 for the error text, then 8 for the old row and 8 for
         // the new row, in the same column order as the insert call.

         // Seta parâmetros
         stmt.setString(1, null);
         stmt.setString(2, entidadeVelha.getCodigo_lanc());
         stmt.setString(3, entidadeVelha.getFaculdade());
         stmt.setBigDecimal(4, entidadeVelha.getCodigo_servico() != null
               ? new BigDecimal(entidadeVelha.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(5, entidadeVelha.getAliquota());
         stmt.setBigDecimal(6, entidadeVelha.getAliquota_deducao());
         stmt.setString(7, entidadeVelha.getTipo());
         stmt.setString(8, entidadeVelha.getNota_fiscal_serie());
         stmt.setString(9, entidadeVelha.getIncentivo_fiscal());
         
         stmt.setString(10, entidadeNova.getCodigo_lanc());
         stmt.setString(11, entidadeNova.getFaculdade());
         stmt.setBigDecimal(12, entidadeNova.getCodigo_servico() != null
               ? new BigDecimal(entidadeNova.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(13, entidadeNova.getAliquota());
         stmt.setBigDecimal(14, entidadeNova.getAliquota_deducao());
         stmt.setString(15, entidadeNova.getTipo());
         stmt.setString(16, entidadeNova.getNota_fiscal_serie());
         stmt.setString(17, entidadeNova.getIncentivo_fiscal());
         
         // Registra out
         stmt.registerOutParameter(1, Types.VARCHAR);
         
         stmt.registerOutParameter(10, Types.VARCHAR);
         stmt.registerOutParameter(11, Types.VARCHAR);
         stmt.registerOutParameter(12, Types.NUMERIC);
         stmt.registerOutParameter(13, Types.NUMERIC);
         stmt.registerOutParameter(14, Types.NUMERIC);
         stmt.registerOutParameter(15, Types.VARCHAR);
         stmt.registerOutParameter(16, Types.VARCHAR);
         stmt.registerOutParameter(17, Types.CHAR);
         
         stmt.execute();

         erro = stmt.getString(1);
         entidadeNova.setCodigo_lanc(stmt.getString(10));
         entidadeNova.setFaculdade(stmt.getString(11));
         // A SQL NULL here stays null, the same as in the insert procedure.
         entidadeNova.setCodigo_servico(stmt.getObject(12) == null ? null : stmt.getLong(12));
         entidadeNova.setAliquota(stmt.getBigDecimal(13));
         entidadeNova.setAliquota_deducao(stmt.getBigDecimal(14));
         entidadeNova.setTipo(stmt.getString(15));
         entidadeNova.setNota_fiscal_serie(stmt.getString(16));
         entidadeNova.setIncentivo_fiscal(stmt.getString(17));
         
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
         } else {
            throw new TechneApplicationException(e.getMessage());
         }
      }

      return erro;
   }

   /**
    *         Este metodo executa as procedures e metodos adicionais a serem validados depois de efetivar a operacao de atualizacao. 
    *
    * @param entidadeNova Contem os atributos da entidade que sera utilizado para atualizar o Banco de Dados.
    * @param entidadeVelha Contem os atributos da entidade antes de ser atualizado no Banco de Dados.
    * @throws TechneApplicationException quando a execucao da procedure falhar. 
    */
   @Override
   protected String executePoU(Ly_nota_fiscal_cod_lanc entidadeNova, Ly_nota_fiscal_cod_lanc entidadeVelha) {
      if (!existeEP("a_APoU_LY_NOTA_FISCAL_COD_LANC")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall(
               "{call a_APoU_LY_NOTA_FISCAL_COD_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         // Seta parâmetros
         stmt.setString(1, null);
         stmt.setString(2, entidadeVelha.getCodigo_lanc());
         stmt.setString(3, entidadeVelha.getFaculdade());
         stmt.setBigDecimal(4, entidadeVelha.getCodigo_servico() != null
               ? new BigDecimal(entidadeVelha.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(5, entidadeVelha.getAliquota());
         stmt.setBigDecimal(6, entidadeVelha.getAliquota_deducao());
         stmt.setString(7, entidadeVelha.getTipo());
         stmt.setString(8, entidadeVelha.getNota_fiscal_serie());
         stmt.setString(9, entidadeVelha.getIncentivo_fiscal());
         
         stmt.setString(10, entidadeNova.getCodigo_lanc());
         stmt.setString(11, entidadeNova.getFaculdade());
         stmt.setBigDecimal(12, entidadeNova.getCodigo_servico() != null
               ? new BigDecimal(entidadeNova.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(13, entidadeNova.getAliquota());
         stmt.setBigDecimal(14, entidadeNova.getAliquota_deducao());
         stmt.setString(15, entidadeNova.getTipo());
         stmt.setString(16, entidadeNova.getNota_fiscal_serie());
         stmt.setString(17, entidadeNova.getIncentivo_fiscal());
         
         // Registra out
         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();

         erro = stmt.getString(1);
         
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
         } else {
            throw new TechneApplicationException(e.getMessage());
         }
      }

      return erro;
   }

   /**
    *         Este metodo executa as procedures e metodos adicionais a serem validados durante operacao de remocao. 
    *
    * @param entidade Contem os atributos da entidade que sera utilizado para atualizar o Banco de Dados.
    * @throws TechneApplicationException quando a execucao da procedure falhar. 
    */
   @Override
   protected String executePrD(Ly_nota_fiscal_cod_lanc entidade) {
      if (!existeEP("a_APrD_LY_NOTA_FISCAL_COD_LANC")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTA_FISCAL_COD_LANC(?,?,?,?,?,?,?,?,?)}")) {

         // Seta parâmetros
         stmt.setString(1, null);
         stmt.setString(2, entidade.getCodigo_lanc());
         stmt.setString(3, entidade.getFaculdade());
         stmt.setBigDecimal(4, entidade.getCodigo_servico() != null
               ? new BigDecimal(entidade.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(5, entidade.getAliquota());
         stmt.setBigDecimal(6, entidade.getAliquota_deducao());
         stmt.setString(7, entidade.getTipo());
         stmt.setString(8, entidade.getNota_fiscal_serie());
         stmt.setString(9, entidade.getIncentivo_fiscal());
         
         // Registra out
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.VARCHAR);
         stmt.registerOutParameter(4, Types.NUMERIC);
         stmt.registerOutParameter(5, Types.NUMERIC);
         stmt.registerOutParameter(6, Types.NUMERIC);
         stmt.registerOutParameter(7, Types.VARCHAR);
         stmt.registerOutParameter(8, Types.VARCHAR);
         stmt.registerOutParameter(9, Types.CHAR);

         stmt.execute();

         erro = stmt.getString(1);
         entidade.setCodigo_lanc(stmt.getString(2));
         entidade.setFaculdade(stmt.getString(3));
         // A SQL NULL here stays null, the same as in the insert procedure.
         entidade.setCodigo_servico(stmt.getObject(4) == null ? null : stmt.getLong(4));
         entidade.setAliquota(stmt.getBigDecimal(5));
         entidade.setAliquota_deducao(stmt.getBigDecimal(6));
         entidade.setTipo(stmt.getString(7));
         entidade.setNota_fiscal_serie(stmt.getString(8));
         entidade.setIncentivo_fiscal(stmt.getString(9));
         
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
         } else {
            throw new TechneApplicationException(e.getMessage());
         }
      }

      return erro;
   }

   /**
    *         Este metodo executa as procedures e metodos adicionais a serem validados depois de efetivar a operacao de remocao. 
    *
    * @param entidade Contem os atributos da entidade que sera utilizado para atualizar o Banco de Dados.
    * @throws TechneApplicationException quando a execucao da procedure falhar. 
    */
   @Override
   protected String executePoD(Ly_nota_fiscal_cod_lanc entidade) {
      if (!existeEP("a_APoD_LY_NOTA_FISCAL_COD_LANC")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTA_FISCAL_COD_LANC(?,?,?,?,?,?,?,?,?)}")) {

         // Seta parâmetros
         stmt.setString(1, null);
         stmt.setString(2, entidade.getCodigo_lanc());
         stmt.setString(3, entidade.getFaculdade());
         stmt.setBigDecimal(4, entidade.getCodigo_servico() != null
               ? new BigDecimal(entidade.getCodigo_servico().longValue()) : null);
         stmt.setBigDecimal(5, entidade.getAliquota());
         stmt.setBigDecimal(6, entidade.getAliquota_deducao());
         stmt.setString(7, entidade.getTipo());
         stmt.setString(8, entidade.getNota_fiscal_serie());
         stmt.setString(9, entidade.getIncentivo_fiscal());
         
         // Registra out
         stmt.registerOutParameter(1, Types.VARCHAR);


         stmt.execute();

         erro = stmt.getString(1);
         
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
         } else {
            throw new TechneApplicationException(e.getMessage());
         }
      }

      return erro;
   }

}
