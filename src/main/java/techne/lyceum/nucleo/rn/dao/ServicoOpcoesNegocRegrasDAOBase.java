/*
 * Persistence rules for LY_OPCOES_NEGOC_REGRAS rows: column metadata, message lookup, field and
 * key validation, and optional stored-procedure hooks around insert, update and delete.
 * validarCampos picks which entity to check from the OperacaoDAO value and runs validarNull, then
 * validarTamanhoCampos. validarPrimaryKey and validarForeignKey query the repository. Every
 * validation failure throws LyceumException with text from getErrorMessage, which prefers
 * MensagemLyceum and falls back to built-in Portuguese text. Each hook first asks existeEP whether
 * its procedure exists, binds the fifteen columns by position after an error slot, and returns
 * that slot; the Pr hooks also copy the procedure's outputs back into the entity.
 */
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;

/**
 * Declared abstract, so only a subclass is instantiated. Every method here works on
 * Ly_opcoes_negoc_regras entities and reaches the database only through getRepositorio() and
 * existeEP.
 */
public abstract class ServicoOpcoesNegocRegrasDAOBase extends ServicoDAO<Ly_opcoes_negoc_regras> {

   /**
    * Returns the table name in upper case. The same name is the suffix of every stored-procedure
    * name the hooks below call, so renaming the table means changing both places.
    */
   public String getTabela() {
      return "LY_OPCOES_NEGOC_REGRAS";
   }

   /**
    * Builds a new list on each call, so a caller can change it without affecting later calls. It
    * holds fifteen maps, one per column, each with nomeColuna, tipoColuna and tamanhoColuna. Their
    * order, from OPCAO_NEGOCIACAO to REGRAS_SUPERVISOR, matches parameter positions 2 to 16 in
    * every hook call below.
    */
   public List<DataMap> getDefinicaoColunas() {
      List<DataMap> listaColunas = new ArrayList<DataMap>();

      DataMap opcao_negociacao = new DataMap();
      opcao_negociacao.put("nomeColuna", "OPCAO_NEGOCIACAO");
      opcao_negociacao.put("tipoColuna", "T_NUMERO");
      // Size 10 is the same limit validarTamanhoCampos applies to the text length of
      // opcao_negociacao; keep the two in step when changing either.
      opcao_negociacao.put("tamanhoColuna", 10);
      listaColunas.add(opcao_negociacao);

      DataMap num_regra = new DataMap();
      num_regra.put("nomeColuna", "NUM_REGRA");
      // NUM_REGRA, NUM_MAX_PARCELAS and NUM_PERIODO share the small-number type and size 3. This
      // matches the three-character toString check in validarTamanhoCampos, where a minus sign
      // counts as one of the characters.
      num_regra.put("tipoColuna", "T_NUMERO_PEQUENO");
      num_regra.put("tamanhoColuna", 3);
      listaColunas.add(num_regra);

      DataMap valor_minimo_ac = new DataMap();
      valor_minimo_ac.put("nomeColuna", "VALOR_MINIMO_AC");
      valor_minimo_ac.put("tipoColuna", "T_DECIMAL_MEDIO");
      // The amount columns VALOR_MINIMO_AC, VALOR_MAXIMO_AC and VALOR_MINIMO_PARC use size 10.
      // validarTamanhoCampos rounds them to scale 2 and compares their precision with 10.
      valor_minimo_ac.put("tamanhoColuna", 10);
      listaColunas.add(valor_minimo_ac);

      DataMap valor_maximo_ac = new DataMap();
      valor_maximo_ac.put("nomeColuna", "VALOR_MAXIMO_AC");
      valor_maximo_ac.put("tipoColuna", "T_DECIMAL_MEDIO");
      valor_maximo_ac.put("tamanhoColuna", 10);
      listaColunas.add(valor_maximo_ac);

      DataMap desc_maximo = new DataMap();
      desc_maximo.put("nomeColuna", "DESC_MAXIMO");
      desc_maximo.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
      // DESC_MAXIMO and ENTRADA_MINIMA use size 14 with the PRECISO6 type. validarTamanhoCampos
      // rounds them to scale 6 before comparing their precision with 14.
      desc_maximo.put("tamanhoColuna", 14);
      listaColunas.add(desc_maximo);

      DataMap entrada_minima = new DataMap();
      entrada_minima.put("nomeColuna", "ENTRADA_MINIMA");
      entrada_minima.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
      entrada_minima.put("tamanhoColuna", 14);
      listaColunas.add(entrada_minima);

      DataMap num_max_parcelas = new DataMap();
      num_max_parcelas.put("nomeColuna", "NUM_MAX_PARCELAS");
      num_max_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
      num_max_parcelas.put("tamanhoColuna", 3);
      listaColunas.add(num_max_parcelas);

      DataMap valor_minimo_parc = new DataMap();
      valor_minimo_parc.put("nomeColuna", "VALOR_MINIMO_PARC");
      valor_minimo_parc.put("tipoColuna", "T_DECIMAL_MEDIO");
      valor_minimo_parc.put("tamanhoColuna", 10);
      listaColunas.add(valor_minimo_parc);

      DataMap grupo_encargo = new DataMap();
      grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
      grupo_encargo.put("tipoColuna", "T_CODIGO");
      // The two size-20 code columns hold the keys that validarForeignKey looks up in
      // LY_GRUPO_ENCARGOS and LY_GRUPO_DESCONTOS.
      grupo_encargo.put("tamanhoColuna", 20);
      listaColunas.add(grupo_encargo);

      DataMap grupo_desconto = new DataMap();
      grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
      grupo_desconto.put("tipoColuna", "T_CODIGO");
      grupo_desconto.put("tamanhoColuna", 20);
      listaColunas.add(grupo_desconto);

      DataMap ativo = new DataMap();
      ativo.put("nomeColuna", "ATIVO");
      // The T_SIMNAO columns (ATIVO, ISENTA_ENCARGOS, REGRAS_SUPERVISOR) have size 1.
      // validarTamanhoCampos rejects any string longer than one character but does not check which
      // character it is.
      ativo.put("tipoColuna", "T_SIMNAO");
      ativo.put("tamanhoColuna", 1);
      listaColunas.add(ativo);

      DataMap num_periodo = new DataMap();
      num_periodo.put("nomeColuna", "NUM_PERIODO");
      num_periodo.put("tipoColuna", "T_NUMERO_PEQUENO");
      num_periodo.put("tamanhoColuna", 3);
      listaColunas.add(num_periodo);

      DataMap isenta_encargos = new DataMap();
      isenta_encargos.put("nomeColuna", "ISENTA_ENCARGOS");
      isenta_encargos.put("tipoColuna", "T_SIMNAO");
      isenta_encargos.put("tamanhoColuna", 1);
      listaColunas.add(isenta_encargos);

      DataMap tipo_desconto = new DataMap();
      tipo_desconto.put("nomeColuna", "TIPO_DESCONTO");
      // TIPO_DESCONTO is the only column given a plain SQL type name instead of a T_ type; its
      // limit of 40 characters is enforced in validarTamanhoCampos.
      tipo_desconto.put("tipoColuna", "varchar");
      tipo_desconto.put("tamanhoColuna", 40);
      listaColunas.add(tipo_desconto);

      DataMap regras_supervisor = new DataMap();
      regras_supervisor.put("nomeColuna", "REGRAS_SUPERVISOR");
      regras_supervisor.put("tipoColuna", "T_SIMNAO");
      regras_supervisor.put("tamanhoColuna", 1);
      listaColunas.add(regras_supervisor);

      return listaColunas;
   }

   /**
    * Maps a message key to display text by comparing it with each known key using equals. For a
    * known key, MensagemLyceum.get is tried first, and its result is used unless it equals the key
    * itself. In that case the built-in Portuguese sentence is returned. A null chave throws
    * NullPointerException at the first comparison.
    */
   public String getErrorMessage(String chave) {
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.campo.opcao_negociacao.nao.informado")) {
         // Example: if MensagemLyceum.get returns this same key string, the test is false and
         // "Campo opcao_negociacao não informado." is returned. Any other result is returned
         // instead, and MensagemLyceum.get runs a second time to produce it.
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Campo opcao_negociacao não informado.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo opcao_negociacao não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.campo.num_regra.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Campo num_regra não informado.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.num_regra.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo num_regra não permitido.";
      }
      // Decimal columns have both a tamanho key and a precisao key. Each is resolved the same way:
      // lookup first, then the fixed sentence.
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.valor_minimo_ac.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo valor_minimo_ac não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.precisao.campo.valor_minimo_ac.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Precisão do campo valor_minimo_ac não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.valor_maximo_ac.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo valor_maximo_ac não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.precisao.campo.valor_maximo_ac.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Precisão do campo valor_maximo_ac não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.desc_maximo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo desc_maximo não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.precisao.campo.desc_maximo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Precisão do campo desc_maximo não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.entrada_minima.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo entrada_minima não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.precisao.campo.entrada_minima.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Precisão do campo entrada_minima não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.num_max_parcelas.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo num_max_parcelas não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.valor_minimo_parc.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo valor_minimo_parc não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.precisao.campo.valor_minimo_parc.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Precisão do campo valor_minimo_parc não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.grupo_encargo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo grupo_encargo não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.grupo_desconto.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo grupo_desconto não permitido.";
      }
      // Required-field keys exist only for the four columns validarNull checks: opcao_negociacao,
      // num_regra, ativo and num_periodo.
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.campo.ativo.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Campo ativo não informado.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.ativo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo ativo não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.campo.num_periodo.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Campo num_periodo não informado.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.num_periodo.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo num_periodo não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.isenta_encargos.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo isenta_encargos não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.tipo_desconto.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo tipo_desconto não permitido.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.regras_supervisor.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Tamanho do campo regras_supervisor não permitido.";
      }
      // The two keys below are raised by validarPrimaryKey. nao.cadastrado is used for a missing
      // row on delete or update, and ja.cadastrado when an insert would repeat an existing key.
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.opcoesnegocregras.nao.cadastrado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "OpcoesNegocRegras não cadastrado.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.opcoesnegocregras.ja.cadastrado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "OpcoesNegocRegras já cadastrado.";
      }
      // The foreign-key keys are not passed as literals. The validators build them from
      // operacao.toString().toLowerCase(), so they match here only when that yields insercao or
      // alteracao. Any other result falls through, and the built key itself becomes the message.
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.insercao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Inserção não permitida: não existe OpcoesNegociacao associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Alteração não permitida: não existe OpcoesNegociacao associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.insercao.nao.permitida.nao.existe.grupodescontos.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Inserção não permitida: não existe GrupoDescontos associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.alteracao.nao.permitida.nao.existe.grupodescontos.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Alteração não permitida: não existe GrupoDescontos associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.insercao.nao.permitida.nao.existe.grupoencargos.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Inserção não permitida: não existe GrupoEncargos associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.alteracao.nao.permitida.nao.existe.grupoencargos.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Alteração não permitida: não existe GrupoEncargos associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.insercao.nao.permitida.nao.existe.opcoesnegocperiodo.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Inserção não permitida: não existe OpcoesNegocPeriodo associado a OpcoesNegocRegras.";
      }
      if (chave.equals("lyceum.ly_opcoes_negoc_regras.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegocperiodo.associado.a.opcoesnegocregras")) {
         if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); return
               "Alteração não permitida: não existe OpcoesNegocPeriodo associado a OpcoesNegocRegras.";
      }
      // An unknown key is returned unchanged, so the thrown exception text is the raw key rather
      // than a sentence.
      return chave;
   }

   /**
    * Rejects an entity whose required columns are absent, checking opcao_negociacao, num_regra,
    * ativo and num_periodo in that order. Only the first missing one is reported. What counts as
    * empty is decided by Validacoes.ehNullOuVazio. The entity must be non-null, since its getters
    * are called directly.
    */
   protected void validarNull(Ly_opcoes_negoc_regras entidade, boolean validaIdentity) {
      if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao())) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.campo.opcao_negociacao.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getNum_regra())) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.campo.num_regra.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getAtivo())) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.campo.ativo.nao.informado"));
      }
      if (Validacoes.ehNullOuVazio(entidade.getNum_periodo())) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.campo.num_periodo.nao.informado"));
      }
   }

   /**
    * Checks each column against the limits listed in getDefinicaoColunas and stops at the first
    * violation. Null values pass every check. Integers are measured by the length of their decimal
    * text, strings by character count, and decimals by precision after rounding.
    */
   protected void validarTamanhoCampos(Ly_opcoes_negoc_regras entidade) {
      if (entidade.getOpcao_negociacao() != null
            && (entidade.getOpcao_negociacao().toString()).length() > 10) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
      }
      if (entidade.getNum_regra() != null
            && (entidade.getNum_regra().toString()).length() > 3) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.num_regra.nao.permitido"));
      }
      // number is reused for all four decimal fields; it is reassigned from the entity before each
      // check.
      BigDecimal number = entidade.getValor_minimo_ac();
      if (!Validacoes.ehNullOuVazio(number)) {
         // Rounded to two places with HALF_UP, then trailing zeros are stripped so they do not
         // count toward precision. Example: 12345678.905 becomes 12345678.91 with precision 10 and
         // is accepted. 123456789.125 becomes 123456789.13 with precision 11 and is rejected.
         // 50.10 becomes 50.1 with precision 3.
         number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
         if (number!=null && number.precision() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.valor_minimo_ac.nao.permitido"));
         }
      }
      number = entidade.getValor_maximo_ac();
      if (!Validacoes.ehNullOuVazio(number)) {
         number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
         if (number!=null && number.precision() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.valor_maximo_ac.nao.permitido"));
         }
      }
      number = entidade.getDesc_maximo();
      if (!Validacoes.ehNullOuVazio(number)) {
         // Same pattern at scale 6 against precision 14. 0.1234567 rounds to 0.123457 with
         // precision 6, since leading zeros do not count. 12345678.1234565 rounds to
         // 12345678.123457 with precision 14 and is accepted.
         number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
         if (number!=null && number.precision() > 14) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.desc_maximo.nao.permitido"));
         }
      }
      number = entidade.getEntrada_minima();
      if (!Validacoes.ehNullOuVazio(number)) {
         number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
         if (number!=null && number.precision() > 14) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.entrada_minima.nao.permitido"));
         }
      }
      // Short values follow the same text-length rule as num_regra, so 999 passes and 1000 throws.
      if (entidade.getNum_max_parcelas() != null
            && (entidade.getNum_max_parcelas().toString()).length() > 3) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.num_max_parcelas.nao.permitido"));
      }
      number = entidade.getValor_minimo_parc();
      if (!Validacoes.ehNullOuVazio(number)) {
         number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
         if (number!=null && number.precision() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.valor_minimo_parc.nao.permitido"));
         }
      }
      // String columns are measured with String.length, which counts UTF-16 code units.
      if (entidade.getGrupo_encargo() != null
            && (entidade.getGrupo_encargo().length()) > 20) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
      }
      if (entidade.getGrupo_desconto() != null
            && (entidade.getGrupo_desconto().length()) > 20) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
      }
      if (entidade.getAtivo() != null
            && (entidade.getAtivo().length()) > 1) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.ativo.nao.permitido"));
      }
      if (entidade.getNum_periodo() != null
            && (entidade.getNum_periodo().toString()).length() > 3) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.num_periodo.nao.permitido"));
      }
      if (entidade.getIsenta_encargos() != null
            && (entidade.getIsenta_encargos().length()) > 1) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.isenta_encargos.nao.permitido"));
      }
      if (entidade.getTipo_desconto() != null
            && (entidade.getTipo_desconto().length()) > 40) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.tipo_desconto.nao.permitido"));
      }
      if (entidade.getRegras_supervisor() != null
            && (entidade.getRegras_supervisor().length()) > 1) {
         throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.tamanho.campo.regras_supervisor.nao.permitido"));
      }
   }

   /**
    * Chooses which entity to validate from the operation. Insert checks the new one and delete
    * checks the old one. Update checks both, with the new one first, so an error in the new values
    * is the one reported. Any other OperacaoDAO value validates nothing. The entity used by the
    * chosen branch must be non-null.
    */
   protected void validarCampos(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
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
    * Checks the key against the repository through existePK. On delete, the old entity needs a
    * non-null key that exists. On update, a new entity with a null key is not checked; otherwise
    * its key must exist. On insert, the check fails only when a non-null key is already stored.
    * Other operations pass.
    */
   protected void validarPrimaryKey(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.REMOCAO) {
         if (entidadeVelha.getPK() == null
               || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_negoc_regras.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.opcoesnegocregras.nao.cadastrado"));
         }
      } else if (operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getPK() != null
               && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_regras.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.opcoesnegocregras.nao.cadastrado"));
         }
      } else if (operacao == OperacaoDAO.INSERCAO) {
         if (entidadeNova.getPK() != null
               && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_regras.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_regras.cadastro.opcoesnegocregras.ja.cadastrado"));
         }
      }
   }

   /**
    * Requires that opcao_negociacao refers to an existing LY_OPCOES_NEGOCIACAO row, on insert and
    * update only; delete is not checked. A null value skips the check. On update, an unchanged
    * value also skips the query, and entidadeVelha must then be non-null because it is
    * dereferenced.
    */
   protected void validarForeignKeyFkLyOpcoesNgRegLyOp(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getOpcao_negociacao() == null) return;
         if (operacao == OperacaoDAO.ALTERACAO
               && entidadeNova.getOpcao_negociacao().equals(entidadeVelha.getOpcao_negociacao()))
            return;

         // SELECT DISTINCT 1 returns at most one row. existeRegistroSql is asked only whether any
         // row comes back, and the value is bound through the named parameter rather than
         // concatenated into the text.
         String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO WHERE  LY_OPCOES_NEGOCIACAO.OPCAO_NEGOCIACAO = :opcao_negociacao ";

         Map<String, Object> params = new HashMap<String, Object>();
         params.put("opcao_negociacao", entidadeNova.getOpcao_negociacao());

         if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            // Example: an update whose operation lowercases to alteracao builds
            // lyceum.ly_opcoes_negoc_regras.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocregras.
            // getErrorMessage maps that key to the Alteração sentence.
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opcoes_negoc_regras.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocregras").toString()));
         }
      }
   }
   /**
    * Same pattern for grupo_desconto against LY_GRUPO_DESCONTOS. A null value skips the check, an
    * unchanged value on update skips the query, and otherwise a missing row throws with a key
    * built from the operation name.
    */
   protected void validarForeignKeyFkLyOpNegRegLyGrpDesc(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getGrupo_desconto() == null) return;
         if (operacao == OperacaoDAO.ALTERACAO
               && entidadeNova.getGrupo_desconto().equals(entidadeVelha.getGrupo_desconto()))
            return;

         String query = " SELECT DISTINCT 1 FROM LY_GRUPO_DESCONTOS WHERE  LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ";

         Map<String, Object> params = new HashMap<String, Object>();
         params.put("grupo_desconto", entidadeNova.getGrupo_desconto());

         if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opcoes_negoc_regras.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupodescontos.associado.a.opcoesnegocregras").toString()));
         }
      }
   }
   /**
    * Same pattern for grupo_encargo against LY_GRUPO_ENCARGOS, with the grupoencargos message key.
    */
   protected void validarForeignKeyFkLyOpNegRegLyGrpEnc(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getGrupo_encargo() == null) return;
         if (operacao == OperacaoDAO.ALTERACAO
               && entidadeNova.getGrupo_encargo().equals(entidadeVelha.getGrupo_encargo()))
            return;

         String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ENCARGOS WHERE  LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ";

         Map<String, Object> params = new HashMap<String, Object>();
         params.put("grupo_encargo", entidadeNova.getGrupo_encargo());

         if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opcoes_negoc_regras.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoencargos.associado.a.opcoesnegocregras").toString()));
         }
      }
   }
   /**
    * Composite reference: the pair (opcao_negociacao, num_periodo) must exist in
    * LY_OPCOES_NEGOC_PERIODO. If either part is null, no check is made. On update, the query is
    * skipped only when both parts are unchanged. For example, old (5, 1) and new (5, 2) still
    * queries for 5 and 2.
    */
   protected void validarForeignKeyFkOpNgRgOpNgPr(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         if (entidadeNova.getOpcao_negociacao() == null || entidadeNova.getNum_periodo() == null) return;
         if (operacao == OperacaoDAO.ALTERACAO
               && entidadeNova.getOpcao_negociacao().equals(entidadeVelha.getOpcao_negociacao())
               && entidadeNova.getNum_periodo().equals(entidadeVelha.getNum_periodo()))
            return;

         String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_PERIODO WHERE  LY_OPCOES_NEGOC_PERIODO.OPCAO_NEGOCIACAO = :opcao_negociacao  AND  LY_OPCOES_NEGOC_PERIODO.NUM_PERIODO = :num_periodo ";

         Map<String, Object> params = new HashMap<String, Object>();
         // Both parameters are bound from entidadeNova, so the pair checked is always the new one.
         params.put("opcao_negociacao", entidadeNova.getOpcao_negociacao());
         params.put("num_periodo", entidadeNova.getNum_periodo());

         if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_opcoes_negoc_regras.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcoesnegocperiodo.associado.a.opcoesnegocregras").toString()));
         }
      }
   }
   /**
    * Runs the four reference checks in a fixed order: option, discount group, charge group, then
    * option period. The first failing one throws, so when several references are broken only the
    * earliest in this list is reported.
    */
   protected void validarForeignKey(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
      validarForeignKeyFkLyOpcoesNgRegLyOp(entidadeVelha, entidadeNova, operacao);
      validarForeignKeyFkLyOpNegRegLyGrpDesc(entidadeVelha, entidadeNova, operacao);
      validarForeignKeyFkLyOpNegRegLyGrpEnc(entidadeVelha, entidadeNova, operacao);
      validarForeignKeyFkOpNgRgOpNgPr(entidadeVelha, entidadeNova, operacao);
   }

   /**
    * Calls a_APrI_LY_OPCOES_NEGOC_REGRAS for an insert when existeEP reports that procedure.
    * Returns null when the procedure is absent; otherwise it returns whatever text the procedure
    * left in its first parameter. The procedure's outputs replace every field of the entity, so
    * the caller's object carries any values the procedure changed.
    */
   protected String executePrI(Ly_opcoes_negoc_regras entidade) {

      // Checked before a connection is taken, so when the procedure is absent no statement is
      // prepared.
      if (! existeEP("a_APrI_LY_OPCOES_NEGOC_REGRAS")) {
         return null;
      }

      // Only the statement is closed by try-with-resources. The connection comes from the
      // repository and is left open for it.
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      // Sixteen positional parameters: slot 1 is the error text, and slots 2 to 16 are the columns
      // in getDefinicaoColunas order. Changing the procedure's signature means changing these
      // indexes, the bindings and the read-back together.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_NEGOC_REGRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         // Slot 1 is sent as SQL NULL and registered as output below, so the procedure starts with
         // no error text.
         stmt.setString(1, null);
         // Integer keys are sent as BigDecimal built from longValue or shortValue. A null field is
         // passed as SQL NULL through setBigDecimal(null).
         stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(3, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(4, entidade.getValor_minimo_ac());
         stmt.setBigDecimal(5, entidade.getValor_maximo_ac());
         stmt.setBigDecimal(6, entidade.getDesc_maximo());
         stmt.setBigDecimal(7, entidade.getEntrada_minima());
         stmt.setBigDecimal(8, entidade.getNum_max_parcelas() != null ? new BigDecimal(entidade.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(9, entidade.getValor_minimo_parc());
         stmt.setString(10, entidade.getGrupo_encargo());
         stmt.setString(11, entidade.getGrupo_desconto());
         stmt.setString(12, entidade.getAtivo());
         stmt.setBigDecimal(13, entidade.getNum_periodo() != null ? new BigDecimal(entidade.getNum_periodo().shortValue()) : null);
         stmt.setString(14, entidade.getIsenta_encargos());
         stmt.setString(15, entidade.getTipo_desconto());
         stmt.setString(16, entidade.getRegras_supervisor());

         // Registering the slots already bound makes each one an in-out parameter, so the
         // procedure sees the current values and may rewrite them. The JDBC types here must match
         // those the procedure declares.
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.NUMERIC);
         stmt.registerOutParameter(3, Types.NUMERIC);
         stmt.registerOutParameter(4, Types.DECIMAL);
         stmt.registerOutParameter(5, Types.DECIMAL);
         stmt.registerOutParameter(6, Types.DECIMAL);
         stmt.registerOutParameter(7, Types.DECIMAL);
         stmt.registerOutParameter(8, Types.NUMERIC);
         stmt.registerOutParameter(9, Types.DECIMAL);
         stmt.registerOutParameter(10, Types.VARCHAR);
         stmt.registerOutParameter(11, Types.VARCHAR);
         stmt.registerOutParameter(12, Types.CHAR);
         stmt.registerOutParameter(13, Types.NUMERIC);
         stmt.registerOutParameter(14, Types.CHAR);
         stmt.registerOutParameter(15, Types.VARCHAR);
         stmt.registerOutParameter(16, Types.CHAR);

         stmt.execute();
         // The initial empty string is always overwritten here, so the returned value is exactly
         // what the procedure put in slot 1, possibly null.
         erro = stmt.getString(1);
         // getLong and getShort return 0 when the procedure leaves a key SQL NULL. num_max_parcelas
         // is checked first, so a null there stays null.
         entidade.setOpcao_negociacao(stmt.getLong(2));
         entidade.setNum_regra(stmt.getShort(3));
         // getBigDecimal and getString return null for SQL NULL, so decimal and text fields keep a
         // null the procedure leaves in place.
         entidade.setValor_minimo_ac(stmt.getBigDecimal(4));
         entidade.setValor_maximo_ac(stmt.getBigDecimal(5));
         entidade.setDesc_maximo(stmt.getBigDecimal(6));
         entidade.setEntrada_minima(stmt.getBigDecimal(7));
         entidade.setNum_max_parcelas(stmt.getObject(8) == null ? null : stmt.getShort(8));
         entidade.setValor_minimo_parc(stmt.getBigDecimal(9));
         entidade.setGrupo_encargo(stmt.getString(10));
         entidade.setGrupo_desconto(stmt.getString(11));
         entidade.setAtivo(stmt.getString(12));
         entidade.setNum_periodo(stmt.getShort(13));
         entidade.setIsenta_encargos(stmt.getString(14));
         entidade.setTipo_desconto(stmt.getString(15));
         entidade.setRegras_supervisor(stmt.getString(16));

         return erro;
      } catch (SQLException e) {
         // Either branch rethrows the SQLException as a TechneApplicationException carrying the
         // driver's message text.
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         else
            throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls a_APoI_LY_OPCOES_NEGOC_REGRAS with the same sixteen-parameter layout as executePrI.
    * Only slot 1 is registered as output, so the entity is passed in and never modified. Returns
    * null when the procedure is absent, else the procedure's error text.
    */
   protected String executePoI(Ly_opcoes_negoc_regras entidade) {

      if (! existeEP("a_APoI_LY_OPCOES_NEGOC_REGRAS")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_NEGOC_REGRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         stmt.setString(1, null);
         stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(3, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(4, entidade.getValor_minimo_ac());
         stmt.setBigDecimal(5, entidade.getValor_maximo_ac());
         stmt.setBigDecimal(6, entidade.getDesc_maximo());
         stmt.setBigDecimal(7, entidade.getEntrada_minima());
         stmt.setBigDecimal(8, entidade.getNum_max_parcelas() != null ? new BigDecimal(entidade.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(9, entidade.getValor_minimo_parc());
         stmt.setString(10, entidade.getGrupo_encargo());
         stmt.setString(11, entidade.getGrupo_desconto());
         stmt.setString(12, entidade.getAtivo());
         stmt.setBigDecimal(13, entidade.getNum_periodo() != null ? new BigDecimal(entidade.getNum_periodo().shortValue()) : null);
         stmt.setString(14, entidade.getIsenta_encargos());
         stmt.setString(15, entidade.getTipo_desconto());
         stmt.setString(16, entidade.getRegras_supervisor());

         // Only the error slot is output here; slots 2 to 16 are plain inputs.
         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();
         erro = stmt.getString(1);

         return erro;
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         else
            throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls a_APrU_LY_OPCOES_NEGOC_REGRAS with 31 parameters: slot 1 for error text, slots 2 to 16
    * for the old row and slots 17 to 31 for the new row, each in getDefinicaoColunas order. The
    * signature takes entidadeNova first, but the old values are bound first. Only the new slots
    * are in-out, so the procedure may rewrite entidadeNova, while entidadeVelha is left as passed.
    */
   protected String executePrU(Ly_opcoes_negoc_regras entidadeNova, Ly_opcoes_negoc_regras entidadeVelha) {

      if (! existeEP("a_APrU_LY_OPCOES_NEGOC_REGRAS")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_NEGOC_REGRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         stmt.setString(1, null);
         // Old values come from entidadeVelha with the same conversions as executePrI; null fields
         // become SQL NULL.
         stmt.setBigDecimal(2, entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(3, entidadeVelha.getNum_regra() != null ? new BigDecimal(entidadeVelha.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(4, entidadeVelha.getValor_minimo_ac());
         stmt.setBigDecimal(5, entidadeVelha.getValor_maximo_ac());
         stmt.setBigDecimal(6, entidadeVelha.getDesc_maximo());
         stmt.setBigDecimal(7, entidadeVelha.getEntrada_minima());
         stmt.setBigDecimal(8, entidadeVelha.getNum_max_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(9, entidadeVelha.getValor_minimo_parc());
         stmt.setString(10, entidadeVelha.getGrupo_encargo());
         stmt.setString(11, entidadeVelha.getGrupo_desconto());
         stmt.setString(12, entidadeVelha.getAtivo());
         stmt.setBigDecimal(13, entidadeVelha.getNum_periodo() != null ? new BigDecimal(entidadeVelha.getNum_periodo().shortValue()) : null);
         stmt.setString(14, entidadeVelha.getIsenta_encargos());
         stmt.setString(15, entidadeVelha.getTipo_desconto());
         stmt.setString(16, entidadeVelha.getRegras_supervisor());
         // Slot 17 starts the new values. Each new column sits exactly 15 positions after its old
         // counterpart; for example, ativo is slot 12 for old and 27 for new.
         stmt.setBigDecimal(17, entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(18, entidadeNova.getNum_regra() != null ? new BigDecimal(entidadeNova.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(19, entidadeNova.getValor_minimo_ac());
         stmt.setBigDecimal(20, entidadeNova.getValor_maximo_ac());
         stmt.setBigDecimal(21, entidadeNova.getDesc_maximo());
         stmt.setBigDecimal(22, entidadeNova.getEntrada_minima());
         stmt.setBigDecimal(23, entidadeNova.getNum_max_parcelas() != null ? new BigDecimal(entidadeNova.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(24, entidadeNova.getValor_minimo_parc());
         stmt.setString(25, entidadeNova.getGrupo_encargo());
         stmt.setString(26, entidadeNova.getGrupo_desconto());
         stmt.setString(27, entidadeNova.getAtivo());
         stmt.setBigDecimal(28, entidadeNova.getNum_periodo() != null ? new BigDecimal(entidadeNova.getNum_periodo().shortValue()) : null);
         stmt.setString(29, entidadeNova.getIsenta_encargos());
         stmt.setString(30, entidadeNova.getTipo_desconto());
         stmt.setString(31, entidadeNova.getRegras_supervisor());

         stmt.registerOutParameter(1, Types.VARCHAR);
         // Only the error slot and slots 17 to 31 are registered, so slots 2 to 16 are input-only
         // and the procedure cannot hand back changed old values.
         stmt.registerOutParameter(17, Types.NUMERIC);
         stmt.registerOutParameter(18, Types.NUMERIC);
         stmt.registerOutParameter(19, Types.DECIMAL);
         stmt.registerOutParameter(20, Types.DECIMAL);
         stmt.registerOutParameter(21, Types.DECIMAL);
         stmt.registerOutParameter(22, Types.DECIMAL);
         stmt.registerOutParameter(23, Types.NUMERIC);
         stmt.registerOutParameter(24, Types.DECIMAL);
         stmt.registerOutParameter(25, Types.VARCHAR);
         stmt.registerOutParameter(26, Types.VARCHAR);
         stmt.registerOutParameter(27, Types.CHAR);
         stmt.registerOutParameter(28, Types.NUMERIC);
         stmt.registerOutParameter(29, Types.CHAR);
         stmt.registerOutParameter(30, Types.VARCHAR);
         stmt.registerOutParameter(31, Types.CHAR);

         stmt.execute();
         erro = stmt.getString(1);
         // As in executePrI, getLong and getShort turn SQL NULL into 0 for the key fields in
         // entidadeNova; num_max_parcelas keeps null.
         entidadeNova.setOpcao_negociacao(stmt.getLong(17));
         entidadeNova.setNum_regra(stmt.getShort(18));
         entidadeNova.setValor_minimo_ac(stmt.getBigDecimal(19));
         entidadeNova.setValor_maximo_ac(stmt.getBigDecimal(20));
         entidadeNova.setDesc_maximo(stmt.getBigDecimal(21));
         entidadeNova.setEntrada_minima(stmt.getBigDecimal(22));
         entidadeNova.setNum_max_parcelas(stmt.getObject(23) == null ? null : stmt.getShort(23));
         entidadeNova.setValor_minimo_parc(stmt.getBigDecimal(24));
         entidadeNova.setGrupo_encargo(stmt.getString(25));
         entidadeNova.setGrupo_desconto(stmt.getString(26));
         entidadeNova.setAtivo(stmt.getString(27));
         entidadeNova.setNum_periodo(stmt.getShort(28));
         entidadeNova.setIsenta_encargos(stmt.getString(29));
         entidadeNova.setTipo_desconto(stmt.getString(30));
         entidadeNova.setRegras_supervisor(stmt.getString(31));

         return erro;
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         else
            throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls a_APoU_LY_OPCOES_NEGOC_REGRAS with the same 31-parameter layout as executePrU, old
    * values before new. Only slot 1 is output, so neither entity is modified. Returns null when
    * the procedure is absent.
    */
   protected String executePoU(Ly_opcoes_negoc_regras entidadeNova, Ly_opcoes_negoc_regras entidadeVelha) {

      if (! existeEP("a_APoU_LY_OPCOES_NEGOC_REGRAS")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_NEGOC_REGRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         stmt.setString(1, null);
         stmt.setBigDecimal(2, entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(3, entidadeVelha.getNum_regra() != null ? new BigDecimal(entidadeVelha.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(4, entidadeVelha.getValor_minimo_ac());
         stmt.setBigDecimal(5, entidadeVelha.getValor_maximo_ac());
         stmt.setBigDecimal(6, entidadeVelha.getDesc_maximo());
         stmt.setBigDecimal(7, entidadeVelha.getEntrada_minima());
         stmt.setBigDecimal(8, entidadeVelha.getNum_max_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(9, entidadeVelha.getValor_minimo_parc());
         stmt.setString(10, entidadeVelha.getGrupo_encargo());
         stmt.setString(11, entidadeVelha.getGrupo_desconto());
         stmt.setString(12, entidadeVelha.getAtivo());
         stmt.setBigDecimal(13, entidadeVelha.getNum_periodo() != null ? new BigDecimal(entidadeVelha.getNum_periodo().shortValue()) : null);
         stmt.setString(14, entidadeVelha.getIsenta_encargos());
         stmt.setString(15, entidadeVelha.getTipo_desconto());
         stmt.setString(16, entidadeVelha.getRegras_supervisor());
         stmt.setBigDecimal(17, entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(18, entidadeNova.getNum_regra() != null ? new BigDecimal(entidadeNova.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(19, entidadeNova.getValor_minimo_ac());
         stmt.setBigDecimal(20, entidadeNova.getValor_maximo_ac());
         stmt.setBigDecimal(21, entidadeNova.getDesc_maximo());
         stmt.setBigDecimal(22, entidadeNova.getEntrada_minima());
         stmt.setBigDecimal(23, entidadeNova.getNum_max_parcelas() != null ? new BigDecimal(entidadeNova.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(24, entidadeNova.getValor_minimo_parc());
         stmt.setString(25, entidadeNova.getGrupo_encargo());
         stmt.setString(26, entidadeNova.getGrupo_desconto());
         stmt.setString(27, entidadeNova.getAtivo());
         stmt.setBigDecimal(28, entidadeNova.getNum_periodo() != null ? new BigDecimal(entidadeNova.getNum_periodo().shortValue()) : null);
         stmt.setString(29, entidadeNova.getIsenta_encargos());
         stmt.setString(30, entidadeNova.getTipo_desconto());
         stmt.setString(31, entidadeNova.getRegras_supervisor());

         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();
         erro = stmt.getString(1);

         return erro;
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         else
            throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls a_APrD_LY_OPCOES_NEGOC_REGRAS with the sixteen-parameter layout of executePrI for the
    * row being removed. Every slot is in-out, so the procedure's values are copied back into the
    * entity. Returns null when the procedure is absent, else the text from slot 1.
    */
   protected String executePrD(Ly_opcoes_negoc_regras entidade) {

      if (! existeEP("a_APrD_LY_OPCOES_NEGOC_REGRAS")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_NEGOC_REGRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         stmt.setString(1, null);
         stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(3, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(4, entidade.getValor_minimo_ac());
         stmt.setBigDecimal(5, entidade.getValor_maximo_ac());
         stmt.setBigDecimal(6, entidade.getDesc_maximo());
         stmt.setBigDecimal(7, entidade.getEntrada_minima());
         stmt.setBigDecimal(8, entidade.getNum_max_parcelas() != null ? new BigDecimal(entidade.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(9, entidade.getValor_minimo_parc());
         stmt.setString(10, entidade.getGrupo_encargo());
         stmt.setString(11, entidade.getGrupo_desconto());
         stmt.setString(12, entidade.getAtivo());
         stmt.setBigDecimal(13, entidade.getNum_periodo() != null ? new BigDecimal(entidade.getNum_periodo().shortValue()) : null);
         stmt.setString(14, entidade.getIsenta_encargos());
         stmt.setString(15, entidade.getTipo_desconto());
         stmt.setString(16, entidade.getRegras_supervisor());

         stmt.registerOutParameter(1, Types.VARCHAR);
         // Same in-out registration as executePrI, so after the call the entity holds whatever
         // values the procedure returned for the row being deleted.
         stmt.registerOutParameter(2, Types.NUMERIC);
         stmt.registerOutParameter(3, Types.NUMERIC);
         stmt.registerOutParameter(4, Types.DECIMAL);
         stmt.registerOutParameter(5, Types.DECIMAL);
         stmt.registerOutParameter(6, Types.DECIMAL);
         stmt.registerOutParameter(7, Types.DECIMAL);
         stmt.registerOutParameter(8, Types.NUMERIC);
         stmt.registerOutParameter(9, Types.DECIMAL);
         stmt.registerOutParameter(10, Types.VARCHAR);
         stmt.registerOutParameter(11, Types.VARCHAR);
         stmt.registerOutParameter(12, Types.CHAR);
         stmt.registerOutParameter(13, Types.NUMERIC);
         stmt.registerOutParameter(14, Types.CHAR);
         stmt.registerOutParameter(15, Types.VARCHAR);
         stmt.registerOutParameter(16, Types.CHAR);

         stmt.execute();
         erro = stmt.getString(1);
         // SQL NULL key integers come back as 0 here as well; num_max_parcelas keeps null.
         entidade.setOpcao_negociacao(stmt.getLong(2));
         entidade.setNum_regra(stmt.getShort(3));
         entidade.setValor_minimo_ac(stmt.getBigDecimal(4));
         entidade.setValor_maximo_ac(stmt.getBigDecimal(5));
         entidade.setDesc_maximo(stmt.getBigDecimal(6));
         entidade.setEntrada_minima(stmt.getBigDecimal(7));
         entidade.setNum_max_parcelas(stmt.getObject(8) == null ? null : stmt.getShort(8));
         entidade.setValor_minimo_parc(stmt.getBigDecimal(9));
         entidade.setGrupo_encargo(stmt.getString(10));
         entidade.setGrupo_desconto(stmt.getString(11));
         entidade.setAtivo(stmt.getString(12));
         entidade.setNum_periodo(stmt.getShort(13));
         entidade.setIsenta_encargos(stmt.getString(14));
         entidade.setTipo_desconto(stmt.getString(15));
         entidade.setRegras_supervisor(stmt.getString(16));

         return erro;
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         else
            throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls a_APoD_LY_OPCOES_NEGOC_REGRAS with the same sixteen-parameter layout, reading back only
    * the error text from slot 1; the entity is left unchanged. Returns null when existeEP does not
    * report the procedure.
    */
   protected String executePoD(Ly_opcoes_negoc_regras entidade) {

      if (! existeEP("a_APoD_LY_OPCOES_NEGOC_REGRAS")) {
         return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_NEGOC_REGRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

         stmt.setString(1, null);
         stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
         stmt.setBigDecimal(3, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
         stmt.setBigDecimal(4, entidade.getValor_minimo_ac());
         stmt.setBigDecimal(5, entidade.getValor_maximo_ac());
         stmt.setBigDecimal(6, entidade.getDesc_maximo());
         stmt.setBigDecimal(7, entidade.getEntrada_minima());
         stmt.setBigDecimal(8, entidade.getNum_max_parcelas() != null ? new BigDecimal(entidade.getNum_max_parcelas().shortValue()) : null);
         stmt.setBigDecimal(9, entidade.getValor_minimo_parc());
         stmt.setString(10, entidade.getGrupo_encargo());
         stmt.setString(11, entidade.getGrupo_desconto());
         stmt.setString(12, entidade.getAtivo());
         stmt.setBigDecimal(13, entidade.getNum_periodo() != null ? new BigDecimal(entidade.getNum_periodo().shortValue()) : null);
         stmt.setString(14, entidade.getIsenta_encargos());
         stmt.setString(15, entidade.getTipo_desconto());
         stmt.setString(16, entidade.getRegras_supervisor());

         stmt.registerOutParameter(1, Types.VARCHAR);

         stmt.execute();
         erro = stmt.getString(1);

         return erro;
      } catch (SQLException e) {
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         else
            throw new TechneApplicationException(e.getMessage());
      }
   }
}
