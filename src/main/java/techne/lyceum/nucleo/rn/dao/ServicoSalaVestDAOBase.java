/*
 * Supplies the LY_SALA_VEST specifics for a ServicoDAO: the column list with types and sizes,
 * message texts for every validation key, field checks, primary-key, foreign-key and reference
 * checks, and wrappers around optional stored procedures run before and after insert, update and
 * delete. Each check that fails throws LyceumException. Its text comes from getErrorMessage, which
 * prefers a registered MensagemLyceum text and otherwise falls back to a built-in Portuguese
 * sentence. The key and reference checks ask getRepositorio() whether rows exist. The procedure
 * wrappers get their connection from the same repository. The update wrappers pass the stored row
 * first and then the new row.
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
import techne.lyceum.nucleo.tabela.Ly_sala_vest;

/**
 * Servico DAO base da tabela LY_SALA_VEST: definicao de colunas, validacoes
 * e chamadas dos procedimentos de entrada.
 */
public abstract class ServicoSalaVestDAOBase extends
		ServicoDAO<Ly_sala_vest>
{

   /**
    * Returns a fixed name. The same table name appears as the LY_SALA_VEST suffix of every
    * procedure called below and, in lower case, as the ly_sala_vest segment of every message key.
    */
   public String getTabela()
   {
      return "LY_SALA_VEST";
   }

   /**
    * Builds a new list on every call, so a caller can change the returned list or its maps without
    * affecting later calls. Each entry is a DataMap with exactly three keys: nomeColuna,
    * tipoColuna and tamanhoColuna.
    */
   public List<DataMap> getDefinicaoColunas()
   {
      // Entries are appended in column order and are not sorted afterwards. The procedure wrappers
      // bind columns in this same sequence, so moving an entry here without moving its slot there
      // puts the two out of step.
      List<DataMap> listaColunas = new ArrayList<DataMap>();
      DataMap concurso = new DataMap();
      concurso.put("nomeColuna", "CONCURSO");
      concurso.put("tipoColuna", "T_CODIGO");
      // Integer.valueOf("20") parses to the Integer 20. This width is the same 20-character limit
      // that validarTamanhoCampos applies to concurso, so changing one without the other lets the
      // declared size and the checked size differ.
      concurso.put("tamanhoColuna", Integer.valueOf("20"));
      listaColunas.add(concurso);
      DataMap sala = new DataMap();
      sala.put("nomeColuna", "SALA");
      sala.put("tipoColuna", "T_CODIGO");
      sala.put("tamanhoColuna", Integer.valueOf("20"));
      listaColunas.add(sala);
      DataMap descricao = new DataMap();
      descricao.put("nomeColuna", "DESCRICAO");
      descricao.put("tipoColuna", "T_ALFALARGE");
      // Descricao is declared with size 100, which matches the 100-character check in
      // validarTamanhoCampos. A 101-character description is therefore rejected by validarCampos
      // before any procedure runs.
      descricao.put("tamanhoColuna", Integer.valueOf("100"));
      listaColunas.add(descricao);
      DataMap num_alunos = new DataMap();
      num_alunos.put("nomeColuna", "NUM_ALUNOS");
      num_alunos.put("tipoColuna", "T_NUMERO_PEQUENO");
      // For the small-number columns, size 3 counts the characters of the value's decimal text,
      // because validarTamanhoCampos measures toString().length(). So 999 fits and 1000 does not.
      // A negative value such as -99 already uses all three characters, so -100 is rejected.
      num_alunos.put("tamanhoColuna", Integer.valueOf("3"));
      listaColunas.add(num_alunos);
      DataMap ordem = new DataMap();
      ordem.put("nomeColuna", "ORDEM");
      ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
      // Ordem has the same type and size as num_alunos, but validarNull does not require it. A
      // null ordem therefore passes validation and is bound as SQL NULL.
      ordem.put("tamanhoColuna", Integer.valueOf("3"));
      listaColunas.add(ordem);
      DataMap fumantes = new DataMap();
      fumantes.put("nomeColuna", "FUMANTES");
      fumantes.put("tipoColuna", "T_SIMNAO");
      // The T_SIMNAO columns carry size 1. They are the ones registered as Types.CHAR in the
      // procedure wrappers: fumantes, inscr_internet, deficientes and somente_curso, at slots 7,
      // 8, 9 and 12.
      fumantes.put("tamanhoColuna", Integer.valueOf("1"));
      listaColunas.add(fumantes);
      DataMap inscr_internet = new DataMap();
      inscr_internet.put("nomeColuna", "INSCR_INTERNET");
      inscr_internet.put("tipoColuna", "T_SIMNAO");
      inscr_internet.put("tamanhoColuna", Integer.valueOf("1"));
      listaColunas.add(inscr_internet);
      DataMap deficientes = new DataMap();
      deficientes.put("nomeColuna", "DEFICIENTES");
      deficientes.put("tipoColuna", "T_SIMNAO");
      deficientes.put("tamanhoColuna", Integer.valueOf("1"));
      listaColunas.add(deficientes);
      DataMap unidade = new DataMap();
      unidade.put("nomeColuna", "UNIDADE");
      unidade.put("tipoColuna", "T_CODIGO");
      // Unidade is a required 20-character code. Together with sala and concurso, it forms the
      // match condition of every reference query in this class.
      unidade.put("tamanhoColuna", Integer.valueOf("20"));
      listaColunas.add(unidade);
      DataMap curso = new DataMap();
      curso.put("nomeColuna", "CURSO");
      curso.put("tipoColuna", "T_CODIGO");
      curso.put("tamanhoColuna", Integer.valueOf("20"));
      listaColunas.add(curso);
      DataMap somente_curso = new DataMap();
      somente_curso.put("nomeColuna", "SOMENTE_CURSO");
      somente_curso.put("tipoColuna", "T_SIMNAO");
      somente_curso.put("tamanhoColuna", Integer.valueOf("1"));
      listaColunas.add(somente_curso);
      DataMap situacao_pagto = new DataMap();
      situacao_pagto.put("nomeColuna", "SITUACAO_PAGTO");
      // Unlike the other columns, situacao_pagto declares the plain type name varchar instead of a
      // T_ domain name, and sit_candidato_vest does the same. Both still get a 20-character size
      // check and neither is required.
      situacao_pagto.put("tipoColuna", "varchar");
      situacao_pagto.put("tamanhoColuna", Integer.valueOf("20"));
      listaColunas.add(situacao_pagto);
      DataMap complemento = new DataMap();
      complemento.put("nomeColuna", "COMPLEMENTO");
      complemento.put("tipoColuna", "T_ALFAMEDIUM");
      // The declared size of complemento, 50, equals the limit used for it in
      // validarTamanhoCampos.
      complemento.put("tamanhoColuna", Integer.valueOf("50"));
      listaColunas.add(complemento);
      DataMap sit_candidato_vest = new DataMap();
      sit_candidato_vest.put("nomeColuna", "SIT_CANDIDATO_VEST");
      sit_candidato_vest.put("tipoColuna", "varchar");
      sit_candidato_vest.put("tamanhoColuna", Integer.valueOf("20"));
      listaColunas.add(sit_candidato_vest);
      DataMap fl_field_01 = new DataMap();
      fl_field_01.put("nomeColuna", "FL_FIELD_01");
      fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
      // Each of the ten FL_FIELD columns is declared as T_ALFAEXTRALARGE with size 2000, the
      // widest limit that validarTamanhoCampos enforces. None of them is required by validarNull.
      fl_field_01.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_01);
      DataMap fl_field_02 = new DataMap();
      fl_field_02.put("nomeColuna", "FL_FIELD_02");
      fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_02.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_02);
      DataMap fl_field_03 = new DataMap();
      fl_field_03.put("nomeColuna", "FL_FIELD_03");
      fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_03.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_03);
      DataMap fl_field_04 = new DataMap();
      fl_field_04.put("nomeColuna", "FL_FIELD_04");
      fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_04.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_04);
      DataMap fl_field_05 = new DataMap();
      fl_field_05.put("nomeColuna", "FL_FIELD_05");
      fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_05.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_05);
      DataMap fl_field_06 = new DataMap();
      fl_field_06.put("nomeColuna", "FL_FIELD_06");
      fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_06.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_06);
      DataMap fl_field_07 = new DataMap();
      fl_field_07.put("nomeColuna", "FL_FIELD_07");
      fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_07.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_07);
      DataMap fl_field_08 = new DataMap();
      fl_field_08.put("nomeColuna", "FL_FIELD_08");
      fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_08.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_08);
      DataMap fl_field_09 = new DataMap();
      fl_field_09.put("nomeColuna", "FL_FIELD_09");
      fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_09.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_09);
      DataMap fl_field_10 = new DataMap();
      fl_field_10.put("nomeColuna", "FL_FIELD_10");
      fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_10.put("tamanhoColuna", Integer.valueOf("2000"));
      listaColunas.add(fl_field_10);
      // The list holds 24 column maps: fourteen named columns followed by FL_FIELD_01 to
      // FL_FIELD_10.
      return listaColunas;
   }

   /**
    * Retorna a mensagem cadastrada para a chave ou, se nao houver, o texto padrao.
    * 
    * @param chave Chave da mensagem.
    * @return Mensagem correspondente ou a propria chave quando desconhecida.
    */
   public String getErrorMessage(String chave) {
      // Each branch compares chave with one known key by exact, case-sensitive equals. Branches
      // are tested top to bottom, and the first match returns. Chave must not be null, because
      // this first comparison would then throw NullPointerException.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.concurso.nao.informado")) {
         // A MensagemLyceum.get result equal to the key is taken to mean no registered text
         // exists. Any other result wins over the built-in sentence, even an empty string. On a
         // hit the lookup runs twice: once to test it and once to return it.
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         // This fallback sentence is used when no registered text exists. validarNull raises this
         // key when concurso is null or empty, as Validacoes.ehNullOuVazio judges it.
         return "Campo concurso não informado.";
      }
      // Keys that contain tamanho.campo are raised by validarTamanhoCampos when a value is longer
      // than its declared size. The campo-only keys come from validarNull.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.concurso.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo concurso não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.sala.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo sala não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.sala.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo sala não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.descricao.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo descricao não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.descricao.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo descricao não permitido.";
      }
      // Num_alunos is the only numeric column with a required-field key. This matches validarNull,
      // which checks num_alunos but not ordem.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.num_alunos.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo num_alunos não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.num_alunos.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo num_alunos não permitido.";
      }
      // Ordem has only a size key, because no required-field check exists for it. A missing ordem
      // never produces a message.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.ordem.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo ordem não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.fumantes.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo fumantes não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fumantes.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fumantes não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.inscr_internet.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo inscr_internet não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.inscr_internet.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo inscr_internet não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.deficientes.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo deficientes não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.deficientes.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo deficientes não permitido.";
      }
      // Unidade is required. Because the reference checks match on unidade, sala and concurso, all
      // three of those columns have required-field keys.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.unidade.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo unidade não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.unidade.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo unidade não permitido.";
      }
      // Curso, situacao_pagto, complemento, sit_candidato_vest and the FL_FIELD columns have size
      // keys only. Each of them may be null or empty and is limited only in length.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.curso.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo curso não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.campo.somente_curso.nao.informado")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Campo somente_curso não informado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.somente_curso.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo somente_curso não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.situacao_pagto.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo situacao_pagto não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.complemento.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo complemento não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.sit_candidato_vest.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo sit_candidato_vest não permitido.";
      }
      // The ten FL_FIELD keys differ only in their two-digit suffix. That suffix must match the
      // literal key used in validarTamanhoCampos; otherwise the raw key is returned instead of the
      // sentence.
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_01 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_02 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_03 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_04 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_05 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_06 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_07 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_08 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_09 não permitido.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Tamanho do campo fl_field_10 não permitido.";
      }
      //Chave primaria
      if (chave.equals("lyceum.ly_sala_vest.cadastro.salavest.nao.cadastrado")) {
         // Raised by validarPrimaryKey when a removal or an alteration targets a primary key that
         // getRepositorio().existePK does not find.
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "SalaVest não cadastrado.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.salavest.ja.cadastrado")) {
         // Raised by validarPrimaryKey only on insertion, when the new entity's primary key is
         // already present.
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "SalaVest já cadastrado.";
      }
      //Foreign key
      if (chave.equals("lyceum.ly_sala_vest.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.salavest")) {
         // Callers do not write foreign-key keys literally.
         // validarForeignKeyFkLySalaConcSalaLyConcu builds them from
         // operacao.toString().toLowerCase(). So this branch matches only when that text is
         // insercao, and the next branch only when it is alteracao.
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Inserção não permitida: não existe Concurso associado a SalaVest.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.salavest")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Alteração não permitida: não existe Concurso associado a SalaVest.";
      }
      //Foreign Reference
      if (chave.equals("lyceum.ly_sala_vest.cadastro.remocao.nao.permitida.existe.salavest.associado.a.salaetapacand")) {
         // The four validarReference methods build reference keys the same way, and they run only
         // for REMOCAO. A key matches one of the remocao branches only if the operation's
         // lower-cased text is remocao.
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Remoção não permitida: existe SalaVest associado a SalaEtapaCand.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.alteracao.nao.permitida.existe.salavest.associado.a.salaetapacand")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Alteração não permitida: existe SalaVest associado a SalaEtapaCand.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.remocao.nao.permitida.existe.salavest.associado.a.fiscalsalavest")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Remoção não permitida: existe SalaVest associado a FiscalSalaVest.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.alteracao.nao.permitida.existe.salavest.associado.a.fiscalsalavest")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Alteração não permitida: existe SalaVest associado a FiscalSalaVest.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.remocao.nao.permitida.existe.salavest.associado.a.salasimulnaoalu")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Remoção não permitida: existe SalaVest associado a SalaSimulNaoAlu.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.alteracao.nao.permitida.existe.salavest.associado.a.salasimulnaoalu")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Alteração não permitida: existe SalaVest associado a SalaSimulNaoAlu.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.remocao.nao.permitida.existe.salavest.associado.a.salaserie")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Remoção não permitida: existe SalaVest associado a SalaSerie.";
      }
      if (chave.equals("lyceum.ly_sala_vest.cadastro.alteracao.nao.permitida.existe.salavest.associado.a.salaserie")) {
         if (!chave.equals(MensagemLyceum.get(chave))) {
            return MensagemLyceum.get(chave);
         }
         return "Alteração não permitida: existe SalaVest associado a SalaSerie.";
      }
      // Any key not matched above is returned unchanged and becomes the exception text as it
      // stands. This includes a composed key whose operation segment matches no branch.
      return chave;
   }
   
   /**
    * Validacao de campos null.
    * 
    * @param entidade Entidade que tera seus campos validados.
    * @param validaIdentity Indica se a validacao do campo identity ocorrera.
    */
   protected void validarNull(Ly_sala_vest entidade, boolean validaIdentity)
   {
   	//Validacao para o campo: concurso.
      if (Validacoes.ehNullOuVazio(entidade.getConcurso())) { throw new LyceumException(
                                                                    getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.concurso.nao.informado")); }
   	//Validacao para o campo: sala.
      if (Validacoes.ehNullOuVazio(entidade.getSala())) { throw new LyceumException(
                                                                  getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.sala.nao.informado")); }
   	//Validacao para o campo: descricao.
      if (Validacoes.ehNullOuVazio(entidade.getDescricao())) { throw new LyceumException(
                                                                       getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.descricao.nao.informado")); }
   	//Validacao para o campo: num_alunos.
      if (Validacoes.ehNullOuVazio(entidade.getNum_alunos())) { throw new LyceumException(
                                                                        getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.num_alunos.nao.informado")); }
   	//Validacao para o campo: fumantes.
      if (Validacoes.ehNullOuVazio(entidade.getFumantes())) { throw new LyceumException(
                                                                      getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.fumantes.nao.informado")); }
   	//Validacao para o campo: inscr_internet.
      if (Validacoes.ehNullOuVazio(entidade.getInscr_internet())) { throw new LyceumException(
                                                                                getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.inscr_internet.nao.informado")); }
   	//Validacao para o campo: deficientes.
      if (Validacoes.ehNullOuVazio(entidade.getDeficientes())) { throw new LyceumException(
                                                                         getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.deficientes.nao.informado")); }
   	//Validacao para o campo: unidade.
      if (Validacoes.ehNullOuVazio(entidade.getUnidade())) { throw new LyceumException(
                                                                       getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.unidade.nao.informado")); }
   	//Validacao para o campo: somente_curso.
      if (Validacoes.ehNullOuVazio(entidade.getSomente_curso())) { throw new LyceumException(
                                                                            getErrorMessage("lyceum.ly_sala_vest.cadastro.campo.somente_curso.nao.informado")); }
   }
      
   /**
    * Validacao de tamanhos para os campos da entidade.
    * 
    * @param entidade Entidade que tera seus campos validados.
    */
   protected void validarTamanhoCampos(Ly_sala_vest entidade)
   {
   	//Validacao para o campo: concurso.
      if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) { throw new LyceumException(
                                                                                               getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.concurso.nao.permitido")); }
   	//Validacao para o campo: sala.
      if (entidade.getSala() != null && entidade.getSala().length() > 20) { throw new LyceumException(
                                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.sala.nao.permitido")); }
   	//Validacao para o campo: descricao.
      if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) { throw new LyceumException(
                                                                                                   getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.descricao.nao.permitido")); }
   	//Validacao para o campo: num_alunos.
      if (entidade.getNum_alunos() != null
            && entidade.getNum_alunos().toString().length() > 3) { throw new LyceumException(
                                                                               getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.num_alunos.nao.permitido")); }
   	//Validacao para o campo: ordem.
      if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) { throw new LyceumException(
                                                                                                   getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.ordem.nao.permitido")); }
   	//Validacao para o campo: fumantes.
      if (entidade.getFumantes() != null && entidade.getFumantes().length() > 1) { throw new LyceumException(
                                                                                                getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fumantes.nao.permitido")); }
   	//Validacao para o campo: inscr_internet.
      if (entidade.getInscr_internet() != null
            && entidade.getInscr_internet().length() > 1) { throw new LyceumException(
                                                                       getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.inscr_internet.nao.permitido")); }
   	//Validacao para o campo: deficientes.
      if (entidade.getDeficientes() != null
            && entidade.getDeficientes().length() > 1) { throw new LyceumException(
                                                                   getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.deficientes.nao.permitido")); }
   	//Validacao para o campo: unidade.
      if (entidade.getUnidade() != null && entidade.getUnidade().length() > 20) { throw new LyceumException(
                                                                                              getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.unidade.nao.permitido")); }
   	//Validacao para o campo: curso.
      if (entidade.getCurso() != null && entidade.getCurso().length() > 20) { throw new LyceumException(
                                                                                            getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.curso.nao.permitido")); }
   	//Validacao para o campo: somente_curso.
      if (entidade.getSomente_curso() != null
            && entidade.getSomente_curso().length() > 1) { throw new LyceumException(
                                                                        getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.somente_curso.nao.permitido")); }
   	//Validacao para o campo: situacao_pagto.
      if (entidade.getSituacao_pagto() != null
            && entidade.getSituacao_pagto().length() > 20) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.situacao_pagto.nao.permitido")); }
   	//Validacao para o campo: complemento.
      if (entidade.getComplemento() != null && entidade.getComplemento().length() > 50) { throw new LyceumException(
                                                                                                       getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.complemento.nao.permitido")); }
   	//Validacao para o campo: sit_candidato_vest.
      if (entidade.getSit_candidato_vest() != null
            && entidade.getSit_candidato_vest().length() > 20) { throw new LyceumException(
                                                                               getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.sit_candidato_vest.nao.permitido")); }
   	//Validacao para o campo: fl_field_01.
      if (entidade.getFl_field_01() != null
            && entidade.getFl_field_01().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido")); }
   	//Validacao para o campo: fl_field_02.
      if (entidade.getFl_field_02() != null
            && entidade.getFl_field_02().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido")); }
   	//Validacao para o campo: fl_field_03.
      if (entidade.getFl_field_03() != null
            && entidade.getFl_field_03().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido")); }
   	//Validacao para o campo: fl_field_04.
      if (entidade.getFl_field_04() != null
            && entidade.getFl_field_04().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido")); }
   	//Validacao para o campo: fl_field_05.
      if (entidade.getFl_field_05() != null
            && entidade.getFl_field_05().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido")); }
   	//Validacao para o campo: fl_field_06.
      if (entidade.getFl_field_06() != null
            && entidade.getFl_field_06().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido")); }
   	//Validacao para o campo: fl_field_07.
      if (entidade.getFl_field_07() != null
            && entidade.getFl_field_07().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido")); }
   	//Validacao para o campo: fl_field_08.
      if (entidade.getFl_field_08() != null
            && entidade.getFl_field_08().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido")); }
   	//Validacao para o campo: fl_field_09.
      if (entidade.getFl_field_09() != null
            && entidade.getFl_field_09().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido")); }
   	//Validacao para o campo: fl_field_10.
      if (entidade.getFl_field_10() != null
            && entidade.getFl_field_10().length() > 2000) { throw new LyceumException(
                                                                          getErrorMessage("lyceum.ly_sala_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido")); }
   }

   /**
    * Validacao de campos.
    * 
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   @Override protected void validarCampos(Ly_sala_vest entidadeVelha,
         Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
   	// validações de null e tamanho
      if (operacao == OperacaoDAO.INSERCAO) {
         // On insertion only the new entity exists, so only it is checked. validarNull throws on
         // the first required field that is null or empty, in this order: concurso, sala,
         // descricao, num_alunos, fumantes, inscr_internet, deficientes, unidade, somente_curso.
         validarNull(entidadeNova, false);
         // Size checks run only after every required field passes. So an entity with an empty sala
         // and an overlong descricao reports the missing sala. Text is compared by length()
         // against the declared size; for example, a 21-character concurso fails the 20 limit.
         // Null values skip the size test.
         validarTamanhoCampos(entidadeNova);
      } else if (operacao == OperacaoDAO.REMOCAO) {
         // On removal the stored entity is checked instead. Its values are the ones the reference
         // queries and the delete procedures receive.
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      } else if (operacao == OperacaoDAO.ALTERACAO) {
         // On alteration the new entity is checked first, so its errors are reported before any
         // error in the stored entity.
         validarNull(entidadeNova, true);
         validarTamanhoCampos(entidadeNova);
         // The stored entity is checked as well. If it already breaks a rule, the alteration fails
         // even when the new values are valid. Any operation other than these three runs no field
         // checks at all.
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      }
   }

   /**
    * Validacao de PK.
    * 
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   @Override protected void validarPrimaryKey(Ly_sala_vest entidadeVelha,
         Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
   	//validacao de PK
      if (operacao == OperacaoDAO.REMOCAO) {
         // Removal fails when the stored entity has no primary key or when existePK finds no row
         // for it. A null key can therefore never be removed.
         if (entidadeVelha.getPK() == null
               || !getRepositorio().existePK(entidadeVelha.getPK(),
                     Ly_sala_vest.class)) {
            //Cria uma nova exception para ser tratada envolvendo PK
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro.salavest.nao.cadastrado"));
         }
      } else if (operacao == OperacaoDAO.ALTERACAO) {
         // Alteration checks existence only when the new entity has a primary key; a null key
         // passes here. The insertion branch after it is the reverse case: a non-null key that
         // already exists is rejected, and a null key skips the lookup. Other operations do
         // nothing.
         if (entidadeNova.getPK() != null
               && !getRepositorio().existePK(entidadeNova.getPK(),
                     Ly_sala_vest.class)) {
            //Cria uma nova exception para ser tratada envolvendo PK
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro.salavest.nao.cadastrado"));
         }
      } else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null
            && getRepositorio().existePK(entidadeNova.getPK(),
                  Ly_sala_vest.class)) {
         //Cria uma nova exception para ser tratada envolvendo PK
         throw new LyceumException(
               getErrorMessage("lyceum.ly_sala_vest.cadastro.salavest.ja.cadastrado"));
      }

   }

   /**
    * Foreign Key --> Persistente: Ly_sala_vest -  Alvo: Ly_concurso
    *
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   protected void validarForeignKeyFkLySalaConcSalaLyConcu(Ly_sala_vest entidadeVelha, Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
      //Validacao Foreign key.
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         //Concurso nulo nao e validado.
         if (entidadeNova.getConcurso() == null) { return; }
         //Na alteracao, so valida quando o concurso mudou.
         if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))
         {
            // When concurso is unchanged on an alteration, no lookup is needed because the stored
            // row already referred to it. Example: old C1 and new C1 return here, while new C2
            // goes on to the query. If the stored concurso is null, equals is false and the lookup
            // runs.
            return;
         }
         //SQL da constraint Foreign key.
         String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE  LY_CONCURSO.CONCURSO = :concurso ";
         //Params devem ser os atributos envolvidos na foreign key.
         Map<String, Object> params = new HashMap<String, Object>();
         //O mapeamento deve ser feito para os campos alvo da Foreign key.
         params.put("concurso", entidadeNova.getConcurso());
         // existeRegistroSql is asked whether any LY_CONCURSO row has this concurso, bound through
         // the named parameter :concurso in params. A missing row throws. For removal, the whole
         // block is skipped.
         if (!getRepositorio().existeRegistroSql(query.toString(), params))
         {
            // Compoe dinamicamente o nome da chave da mensagem.
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.concurso.associado.a.salavest"));
         }
      }
   }

   /**
    * Validacao de Foreign Key.
    * 
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
	@Override protected void validarForeignKey(Ly_sala_vest entidadeVelha,
         Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
   	// validacao de foreign key
      validarForeignKeyFkLySalaConcSalaLyConcu(entidadeVelha, entidadeNova, operacao);
   }

   /**
    * Reference --> Persistente: Ly_sala_vest -  Alvo: Ly_sala_etapa_cand
    * Validacao feita somente na remocao.
    *
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   protected void validarReferenceFkLySalaEtapacandLySal(Ly_sala_vest entidadeVelha, Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
      //Validacao Foreign key, as validacoes possiveis retornam do metodo.
      if (operacao == OperacaoDAO.REMOCAO)
      {
         //SQL da constraint Foreign key.
         String query = " SELECT DISTINCT 1 FROM LY_SALA_ETAPA_CAND WHERE  LY_SALA_ETAPA_CAND.UNIDADE = :unidade  AND  LY_SALA_ETAPA_CAND.SALA = :sala  AND  LY_SALA_ETAPA_CAND.CONCURSO = :concurso ";
         //Params devem ser os atributos envolvidos na foreign key.
         Map<String, Object> params = new HashMap<String, Object>();
         //O mapeamento deve ser feito para os campos atuais da Foreign key.
         params.put("unidade", entidadeVelha.getUnidade());
         // Sala and concurso join unidade as the three columns matched in LY_SALA_ETAPA_CAND. All
         // three are taken from the stored entity, because that is the row being removed.
         params.put("sala", entidadeVelha.getSala());
         params.put("concurso", entidadeVelha.getConcurso());
         // Any matching row blocks the removal. The query only tests existence, so SELECT DISTINCT
         // 1 gives at most one row however many rows match.
         if (getRepositorio().existeRegistroSql(query.toString(), params))
         {
            // Compoe dinamicamente o nome da chave da mensagem.
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.salavest.associado.a.salaetapacand"));
         }
      }
   }

   /**
    * Reference --> Persistente: Ly_sala_vest -  Alvo: Ly_fiscal_sala_vest
    * Validacao feita somente na remocao.
    *
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   protected void validarReferenceFkLySalaFiscSalaLyFis(Ly_sala_vest entidadeVelha, Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
      //Validacao Foreign key, as validacoes possiveis retornam do metodo.
      if (operacao == OperacaoDAO.REMOCAO)
      {
         //SQL da constraint Foreign key.
         String query = " SELECT DISTINCT 1 FROM LY_FISCAL_SALA_VEST WHERE  LY_FISCAL_SALA_VEST.UNIDADE = :unidade  AND  LY_FISCAL_SALA_VEST.CONCURSO = :concurso  AND  LY_FISCAL_SALA_VEST.SALA = :sala ";
         //Params devem ser os atributos envolvidos na foreign key.
         Map<String, Object> params = new HashMap<String, Object>();
         //O mapeamento deve ser feito para os campos atuais da Foreign key.
         params.put("unidade", entidadeVelha.getUnidade());
         // The parameters are put in a different order from the other reference queries. That has
         // no effect, because values are bound by name through params, and a HashMap keeps no
         // order anyway.
         params.put("concurso", entidadeVelha.getConcurso());
         params.put("sala", entidadeVelha.getSala());
         // Removal is refused when LY_FISCAL_SALA_VEST has any row with the same unidade, concurso
         // and sala.
         if (getRepositorio().existeRegistroSql(query.toString(), params))
         {
            // Compoe dinamicamente o nome da chave da mensagem.
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.salavest.associado.a.fiscalsalavest"));
         }
      }
   }

   /**
    * Reference --> Persistente: Ly_sala_vest -  Alvo: Ly_sala_simul_nao_alu
    * Validacao feita somente na remocao.
    *
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   protected void validarReferenceFkLySalaSimulNaoAluVest(Ly_sala_vest entidadeVelha, Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
      //Validacao Foreign key, as validacoes possiveis retornam do metodo.
      if (operacao == OperacaoDAO.REMOCAO)
      {
         //SQL da constraint Foreign key.
         String query = " SELECT DISTINCT 1 FROM LY_SALA_SIMUL_NAO_ALU WHERE  LY_SALA_SIMUL_NAO_ALU.UNIDADE = :unidade  AND  LY_SALA_SIMUL_NAO_ALU.SALA = :sala  AND  LY_SALA_SIMUL_NAO_ALU.CONCURSO = :concurso ";
         //Params devem ser os atributos envolvidos na foreign key.
         Map<String, Object> params = new HashMap<String, Object>();
         //O mapeamento deve ser feito para os campos atuais da Foreign key.
         params.put("unidade", entidadeVelha.getUnidade());
         // Values for LY_SALA_SIMUL_NAO_ALU come from entidadeVelha. None of the four reference
         // checks reads entidadeNova.
         params.put("sala", entidadeVelha.getSala());
         params.put("concurso", entidadeVelha.getConcurso());
         // A hit raises the salasimulnaoalu key, with the current operation's lower-cased text in
         // the middle of the key.
         if (getRepositorio().existeRegistroSql(query.toString(), params))
         {
            // Compoe dinamicamente o nome da chave da mensagem.
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.salavest.associado.a.salasimulnaoalu"));
         }
      }
   }

   /**
    * Reference --> Persistente: Ly_sala_vest -  Alvo: Ly_sala_serie
    * Validacao feita somente na remocao.
    *
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
   protected void validarReferenceFkLySalaSalaSeriLySala(Ly_sala_vest entidadeVelha, Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
      //Validacao Foreign key, as validacoes possiveis retornam do metodo.
      if (operacao == OperacaoDAO.REMOCAO)
      {
         //SQL da constraint Foreign key.
         String query = " SELECT DISTINCT 1 FROM LY_SALA_SERIE WHERE  LY_SALA_SERIE.UNIDADE = :unidade  AND  LY_SALA_SERIE.CONCURSO = :concurso  AND  LY_SALA_SERIE.SALA = :sala ";
         //Params devem ser os atributos envolvidos na foreign key.
         Map<String, Object> params = new HashMap<String, Object>();
         //O mapeamento deve ser feito para os campos atuais da Foreign key.
         params.put("unidade", entidadeVelha.getUnidade());
         // LY_SALA_SERIE is matched on the same three columns as the other reference tables.
         params.put("concurso", entidadeVelha.getConcurso());
         params.put("sala", entidadeVelha.getSala());
         // This is the last reference check. It is reached only when the three before it found no
         // dependent rows.
         if (getRepositorio().existeRegistroSql(query.toString(), params))
         {
            // Compoe dinamicamente o nome da chave da mensagem.
            throw new LyceumException(
                  getErrorMessage("lyceum.ly_sala_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.salavest.associado.a.salaserie"));
         }
      }
   }

   /**
    * Validacao de Reference.
    * 
    * @param entidadeVelha Entidade do banco.
    * @param entidadeNova Entidade que está sendo manipulada.
    * @param operacao Tipo da operação que está sendo executada.
    */
	@Override protected void validarReferencias(Ly_sala_vest entidadeVelha,
         Ly_sala_vest entidadeNova, OperacaoDAO operacao)
   {
   	// validacao de reference
      validarReferenceFkLySalaEtapacandLySal(entidadeVelha, entidadeNova, operacao);
      // This runs only when LY_SALA_ETAPA_CAND had no dependent row. The first table found with a
      // reference throws, so the message names the earliest table in this order that still refers
      // to the room.
      validarReferenceFkLySalaFiscSalaLyFis(entidadeVelha, entidadeNova, operacao);
      // This runs after LY_FISCAL_SALA_VEST was found free of references.
      validarReferenceFkLySalaSimulNaoAluVest(entidadeVelha, entidadeNova, operacao);
      // This is the last of the four checks. When it passes, removal is allowed as far as
      // references are concerned.
      validarReferenceFkLySalaSalaSeriLySala(entidadeVelha, entidadeNova, operacao);
   }

	/**
	 * Pre-insert hook. A stored procedure can inspect and rewrite the entity before it is
	 * inserted, and the hook returns the procedure's error text. When the procedure is absent, the
	 * hook returns null without opening a statement.
	 */
	@Override protected String executePrI(Ly_sala_vest entidade)
   {
   	// existeEP is given the exact procedure name used in the call below. The two strings must be
   	// kept identical, or the call runs against a name that was never checked.
   	if (!existeEP("a_APrI_LY_SALA_VEST")) { return null; }
   	// The connection comes from the repository and is not closed here. Only the CallableStatement
   	// opened next is closed when the try block ends.
   	Connection conn = getRepositorio().getConnection();
   	String erro = "";
   	// The JDBC escape syntax {call ...} lets the driver translate the call for the database.
   	// Try-with-resources releases the statement on every path, including when an exception is
   	// thrown.
   	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
   	{
   		// There are 25 placeholders: slot 1 for the error text and slots 2 to 25 for the 24
   		// columns, in the same order as getDefinicaoColunas. Adding a column means adding a
   		// placeholder, a setter, an out registration and a getter at the same index in every
   		// procedure call below, or the values shift by one slot.
   			// Slot 1 goes in as null and is read back as the procedure's error text.
   			stmt.setString(1,null);
   		    stmt.setString(2,entidade.getConcurso());
   		    stmt.setString(3,entidade.getSala());
   		    stmt.setString(4,entidade.getDescricao());
   		    // Short values are widened to int and wrapped as BigDecimal, so a num_alunos of 40 is
   		    // sent as 40 with scale 0. A null Short is bound as SQL NULL.
   		    stmt.setBigDecimal(5,(entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null));
   		    // Ordem is converted the same way in slot 6, with null passed through as SQL NULL.
   		    stmt.setBigDecimal(6,(entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
   		    // The single-character T_SIMNAO columns are bound with setString, like the text
   		    // columns. Only their out registration below uses CHAR.
   		    stmt.setString(7,entidade.getFumantes());
   		    stmt.setString(8,entidade.getInscr_internet());
   		    stmt.setString(9,entidade.getDeficientes());
   		    stmt.setString(10,entidade.getUnidade());
   		    stmt.setString(11,entidade.getCurso());
   		    stmt.setString(12,entidade.getSomente_curso());
   		    stmt.setString(13,entidade.getSituacao_pagto());
   		    stmt.setString(14,entidade.getComplemento());
   		    stmt.setString(15,entidade.getSit_candidato_vest());
   		    stmt.setString(16,entidade.getFl_field_01());
   		    stmt.setString(17,entidade.getFl_field_02());
   		    stmt.setString(18,entidade.getFl_field_03());
   		    stmt.setString(19,entidade.getFl_field_04());
   		    stmt.setString(20,entidade.getFl_field_05());
   		    stmt.setString(21,entidade.getFl_field_06());
   		    stmt.setString(22,entidade.getFl_field_07());
   		    stmt.setString(23,entidade.getFl_field_08());
   		    stmt.setString(24,entidade.getFl_field_09());
   		    stmt.setString(25,entidade.getFl_field_10());
   			// Every slot is also registered as an output, which makes each one in-out so the
   			// procedure can change any column before the insert. Registration types follow the
   			// column kinds: NUMERIC for slots 5 and 6, CHAR for the size-1 flags, and VARCHAR
   			// otherwise.
   			stmt.registerOutParameter(1, Types.VARCHAR);
   			stmt.registerOutParameter(2, Types.VARCHAR);
   			stmt.registerOutParameter(3, Types.VARCHAR);
   			stmt.registerOutParameter(4, Types.VARCHAR);
   			// The two small-number columns come back as NUMERIC and are read with getShort and
   			// getObject below.
   			stmt.registerOutParameter(5, Types.NUMERIC);
   			stmt.registerOutParameter(6, Types.NUMERIC);
   			// Slots 7, 8, 9 and 12 are the four T_SIMNAO columns, registered as CHAR.
   			stmt.registerOutParameter(7, Types.CHAR);
   			stmt.registerOutParameter(8, Types.CHAR);
   			stmt.registerOutParameter(9, Types.CHAR);
   			stmt.registerOutParameter(10, Types.VARCHAR);
   			stmt.registerOutParameter(11, Types.VARCHAR);
   			stmt.registerOutParameter(12, Types.CHAR);
   			stmt.registerOutParameter(13, Types.VARCHAR);
   			stmt.registerOutParameter(14, Types.VARCHAR);
   			stmt.registerOutParameter(15, Types.VARCHAR);
   			stmt.registerOutParameter(16, Types.VARCHAR);
   			stmt.registerOutParameter(17, Types.VARCHAR);
   			stmt.registerOutParameter(18, Types.VARCHAR);
   			stmt.registerOutParameter(19, Types.VARCHAR);
   			stmt.registerOutParameter(20, Types.VARCHAR);
   			stmt.registerOutParameter(21, Types.VARCHAR);
   			stmt.registerOutParameter(22, Types.VARCHAR);
   			stmt.registerOutParameter(23, Types.VARCHAR);
   			stmt.registerOutParameter(24, Types.VARCHAR);
   			stmt.registerOutParameter(25, Types.VARCHAR);
   		// All inputs are bound and all outputs registered before the call runs. Nothing is read
   		// back until it has finished.
   		stmt.execute();
   		// Slot 1 holds the procedure's error text. It may be null when the procedure leaves it
   		// unset.
   		erro = stmt.getString(1);
   		// Every column on the entity is overwritten from the out values, so changes the procedure
   		// makes reach the insert. A text column the procedure sets to NULL becomes null on the
   		// entity.
   		entidade.setConcurso(stmt.getString(2));
   		entidade.setSala(stmt.getString(3));
   		entidade.setDescricao(stmt.getString(4));
   		entidade.setNum_alunos(stmt.getShort(5));
   		// ordem is checked too: a NULL out value stays null on the entity.
   		entidade.setOrdem(stmt.getObject(6) == null ? null : stmt.getShort(6));
   		entidade.setFumantes(stmt.getString(7));
   		entidade.setInscr_internet(stmt.getString(8));
   		entidade.setDeficientes(stmt.getString(9));
   		entidade.setUnidade(stmt.getString(10));
   		entidade.setCurso(stmt.getString(11));
   		entidade.setSomente_curso(stmt.getString(12));
   		entidade.setSituacao_pagto(stmt.getString(13));
   		entidade.setComplemento(stmt.getString(14));
   		entidade.setSit_candidato_vest(stmt.getString(15));
   		entidade.setFl_field_01(stmt.getString(16));
   		entidade.setFl_field_02(stmt.getString(17));
   		entidade.setFl_field_03(stmt.getString(18));
   		entidade.setFl_field_04(stmt.getString(19));
   		entidade.setFl_field_05(stmt.getString(20));
   		entidade.setFl_field_06(stmt.getString(21));
   		entidade.setFl_field_07(stmt.getString(22));
   		entidade.setFl_field_08(stmt.getString(23));
   		entidade.setFl_field_09(stmt.getString(24));
   		entidade.setFl_field_10(stmt.getString(25));
   		// The error text goes back to the caller unchanged. This hook does not itself act on a
   		// non-null value.
   		return erro;
   	} catch (SQLException e) {
   		// Any SQLException from binding, executing or reading is rethrown as
   		// TechneApplicationException with the same message. Both branches of the error-code test
   		// do this, so no failure path returns normally.
   		if (e.getErrorCode() > 50000) {
   			throw new TechneApplicationException(e.getMessage());
   		} else {
   			throw new TechneApplicationException(e.getMessage());
   		}
   	} 
   }
	/**
	 * Post-insert hook. It sends the inserted values to the procedure but reads back only the
	 * error text, so the entity is left as it was.
	 */
	@Override protected String executePoI(Ly_sala_vest entidade)
   {
   	// When no post-insert procedure exists, this hook does nothing and returns null.
   	if (!existeEP("a_APoI_LY_SALA_VEST")) { return null; }
   	Connection conn = getRepositorio().getConnection();
   	String erro = "";
   	// This is the same 25-slot call as the pre-insert hook, under a different procedure name.
   	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
   	{
   			// Slot 1 starts as null and carries the error text back after the call.
   			stmt.setString(1,null);
   		    stmt.setString(2,entidade.getConcurso());
   		    stmt.setString(3,entidade.getSala());
   		    stmt.setString(4,entidade.getDescricao());
   		    stmt.setBigDecimal(5,(entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(6,(entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
   		    stmt.setString(7,entidade.getFumantes());
   		    stmt.setString(8,entidade.getInscr_internet());
   		    stmt.setString(9,entidade.getDeficientes());
   		    stmt.setString(10,entidade.getUnidade());
   		    stmt.setString(11,entidade.getCurso());
   		    stmt.setString(12,entidade.getSomente_curso());
   		    stmt.setString(13,entidade.getSituacao_pagto());
   		    stmt.setString(14,entidade.getComplemento());
   		    stmt.setString(15,entidade.getSit_candidato_vest());
   		    stmt.setString(16,entidade.getFl_field_01());
   		    stmt.setString(17,entidade.getFl_field_02());
   		    stmt.setString(18,entidade.getFl_field_03());
   		    stmt.setString(19,entidade.getFl_field_04());
   		    stmt.setString(20,entidade.getFl_field_05());
   		    stmt.setString(21,entidade.getFl_field_06());
   		    stmt.setString(22,entidade.getFl_field_07());
   		    stmt.setString(23,entidade.getFl_field_08());
   		    stmt.setString(24,entidade.getFl_field_09());
   		    stmt.setString(25,entidade.getFl_field_10());
   			// Only slot 1 is registered as output. Slots 2 to 25 are input only, which is why no
   			// entity setters follow.
   			stmt.registerOutParameter(1, Types.VARCHAR);
   		stmt.execute();
   		erro = stmt.getString(1);
   		// Returns the error text from slot 1, which may be null.
   		return erro;
   	} catch (SQLException e) {
   		// Failures are wrapped as in the pre-insert hook, and the driver's message is kept.
   		if (e.getErrorCode() > 50000) {
   			throw new TechneApplicationException(e.getMessage());
   		} else {
   			throw new TechneApplicationException(e.getMessage());
   		}
   	} 
   }
	/**
	 * Pre-update hook. Its parameter list takes the new entity first, but the call binds the
	 * stored entity first. Only the new-row slots are copied back, so the procedure can adjust the
	 * values about to be written.
	 */
	@Override protected String executePrU(Ly_sala_vest entidadeNova, Ly_sala_vest entidadeVelha)
   {
   	// When the procedure is absent, the hook returns null and makes no database call.
   	if (!existeEP("a_APrU_LY_SALA_VEST")) { return null; }
   	Connection conn = getRepositorio().getConnection();
   	String erro = "";
   	// The call has 49 slots: slot 1 for the error text, 2 to 25 for the stored row, and 26 to 49
   	// for the new row, each block in column order. Example: the stored row's sala goes to slot 3
   	// and the new row's sala to slot 27, which is 24 further on.
   	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
   	{
   			stmt.setString(1,null);
   		    // Slots 2 to 25 are filled from entidadeVelha and are not registered as output, so
   		    // this call never changes the stored entity.
   		    stmt.setString(2,entidadeVelha.getConcurso());
   		    stmt.setString(3,entidadeVelha.getSala());
   		    stmt.setString(4,entidadeVelha.getDescricao());
   		    stmt.setBigDecimal(5,(entidadeVelha.getNum_alunos() != null ? new BigDecimal(entidadeVelha.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(6,(entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
   		    stmt.setString(7,entidadeVelha.getFumantes());
   		    stmt.setString(8,entidadeVelha.getInscr_internet());
   		    stmt.setString(9,entidadeVelha.getDeficientes());
   		    stmt.setString(10,entidadeVelha.getUnidade());
   		    stmt.setString(11,entidadeVelha.getCurso());
   		    stmt.setString(12,entidadeVelha.getSomente_curso());
   		    stmt.setString(13,entidadeVelha.getSituacao_pagto());
   		    stmt.setString(14,entidadeVelha.getComplemento());
   		    stmt.setString(15,entidadeVelha.getSit_candidato_vest());
   		    stmt.setString(16,entidadeVelha.getFl_field_01());
   		    stmt.setString(17,entidadeVelha.getFl_field_02());
   		    stmt.setString(18,entidadeVelha.getFl_field_03());
   		    stmt.setString(19,entidadeVelha.getFl_field_04());
   		    stmt.setString(20,entidadeVelha.getFl_field_05());
   		    stmt.setString(21,entidadeVelha.getFl_field_06());
   		    stmt.setString(22,entidadeVelha.getFl_field_07());
   		    stmt.setString(23,entidadeVelha.getFl_field_08());
   		    stmt.setString(24,entidadeVelha.getFl_field_09());
   		    stmt.setString(25,entidadeVelha.getFl_field_10());
   		    // From slot 26 on, each value comes from entidadeNova at its old-row slot plus 24. For
   		    // example, concurso moves from slot 2 to slot 26.
   		    stmt.setString(26,entidadeNova.getConcurso());
   		    stmt.setString(27,entidadeNova.getSala());
   		    stmt.setString(28,entidadeNova.getDescricao());
   		    // Slots 29 and 30 carry the new row's num_alunos and ordem, converted to BigDecimal
   		    // the same way as slots 5 and 6.
   		    stmt.setBigDecimal(29,(entidadeNova.getNum_alunos() != null ? new BigDecimal(entidadeNova.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(30,(entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
   		    stmt.setString(31,entidadeNova.getFumantes());
   		    stmt.setString(32,entidadeNova.getInscr_internet());
   		    stmt.setString(33,entidadeNova.getDeficientes());
   		    stmt.setString(34,entidadeNova.getUnidade());
   		    stmt.setString(35,entidadeNova.getCurso());
   		    stmt.setString(36,entidadeNova.getSomente_curso());
   		    stmt.setString(37,entidadeNova.getSituacao_pagto());
   		    stmt.setString(38,entidadeNova.getComplemento());
   		    stmt.setString(39,entidadeNova.getSit_candidato_vest());
   		    stmt.setString(40,entidadeNova.getFl_field_01());
   		    stmt.setString(41,entidadeNova.getFl_field_02());
   		    stmt.setString(42,entidadeNova.getFl_field_03());
   		    stmt.setString(43,entidadeNova.getFl_field_04());
   		    stmt.setString(44,entidadeNova.getFl_field_05());
   		    stmt.setString(45,entidadeNova.getFl_field_06());
   		    stmt.setString(46,entidadeNova.getFl_field_07());
   		    stmt.setString(47,entidadeNova.getFl_field_08());
   		    stmt.setString(48,entidadeNova.getFl_field_09());
   		    stmt.setString(49,entidadeNova.getFl_field_10());
   			// Output is registered for slot 1 and for the new-row block only. Each column gets the
   			// same type the pre-insert hook used for it in slots 2 to 25.
   			stmt.registerOutParameter(1, Types.VARCHAR);
   			// Registration for the new-row block starts at slot 26. Slots 2 to 25 stay input only.
   			stmt.registerOutParameter(26, Types.VARCHAR);
   			stmt.registerOutParameter(27, Types.VARCHAR);
   			stmt.registerOutParameter(28, Types.VARCHAR);
   			// Slots 29 and 30 are the new row's small-number columns, registered as NUMERIC.
   			stmt.registerOutParameter(29, Types.NUMERIC);
   			stmt.registerOutParameter(30, Types.NUMERIC);
   			stmt.registerOutParameter(31, Types.CHAR);
   			stmt.registerOutParameter(32, Types.CHAR);
   			stmt.registerOutParameter(33, Types.CHAR);
   			stmt.registerOutParameter(34, Types.VARCHAR);
   			stmt.registerOutParameter(35, Types.VARCHAR);
   			stmt.registerOutParameter(36, Types.CHAR);
   			stmt.registerOutParameter(37, Types.VARCHAR);
   			stmt.registerOutParameter(38, Types.VARCHAR);
   			stmt.registerOutParameter(39, Types.VARCHAR);
   			stmt.registerOutParameter(40, Types.VARCHAR);
   			stmt.registerOutParameter(41, Types.VARCHAR);
   			stmt.registerOutParameter(42, Types.VARCHAR);
   			stmt.registerOutParameter(43, Types.VARCHAR);
   			stmt.registerOutParameter(44, Types.VARCHAR);
   			stmt.registerOutParameter(45, Types.VARCHAR);
   			stmt.registerOutParameter(46, Types.VARCHAR);
   			stmt.registerOutParameter(47, Types.VARCHAR);
   			stmt.registerOutParameter(48, Types.VARCHAR);
   			stmt.registerOutParameter(49, Types.VARCHAR);
   		stmt.execute();
   		// Slot 1 returns the procedure's error text, which may be null.
   		erro = stmt.getString(1);
   		// The new entity takes back every new-row value, so changes the procedure makes to the new
   		// row carry into the update.
   		entidadeNova.setConcurso(stmt.getString(26));
   		entidadeNova.setSala(stmt.getString(27));
   		entidadeNova.setDescricao(stmt.getString(28));
   		// As in the single-row call, a NULL in slot 29 is read back as 0 on entidadeNova; slot 30
   		// keeps null.
   		entidadeNova.setNum_alunos(stmt.getShort(29));
   		entidadeNova.setOrdem(stmt.getObject(30) == null ? null : stmt.getShort(30));
   		entidadeNova.setFumantes(stmt.getString(31));
   		entidadeNova.setInscr_internet(stmt.getString(32));
   		entidadeNova.setDeficientes(stmt.getString(33));
   		entidadeNova.setUnidade(stmt.getString(34));
   		entidadeNova.setCurso(stmt.getString(35));
   		entidadeNova.setSomente_curso(stmt.getString(36));
   		entidadeNova.setSituacao_pagto(stmt.getString(37));
   		entidadeNova.setComplemento(stmt.getString(38));
   		entidadeNova.setSit_candidato_vest(stmt.getString(39));
   		entidadeNova.setFl_field_01(stmt.getString(40));
   		entidadeNova.setFl_field_02(stmt.getString(41));
   		entidadeNova.setFl_field_03(stmt.getString(42));
   		entidadeNova.setFl_field_04(stmt.getString(43));
   		entidadeNova.setFl_field_05(stmt.getString(44));
   		entidadeNova.setFl_field_06(stmt.getString(45));
   		entidadeNova.setFl_field_07(stmt.getString(46));
   		entidadeNova.setFl_field_08(stmt.getString(47));
   		entidadeNova.setFl_field_09(stmt.getString(48));
   		entidadeNova.setFl_field_10(stmt.getString(49));
   		// Returns the error text to the caller.
   		return erro;
   	} catch (SQLException e) {
   		// The SQLException is wrapped in TechneApplicationException with its message, in both
   		// branches.
   		if (e.getErrorCode() > 50000) {
   			throw new TechneApplicationException(e.getMessage());
   		} else {
   			throw new TechneApplicationException(e.getMessage());
   		}
   	} 
   }
	/**
	 * Post-update hook. It sends the old and new rows in the same 49-slot layout as the pre-update
	 * hook but reads back only the error text, so neither entity is changed.
	 */
	@Override protected String executePoU(Ly_sala_vest entidadeNova, Ly_sala_vest entidadeVelha)
   {
   	// A missing post-update procedure gives null with no call made.
   	if (!existeEP("a_APoU_LY_SALA_VEST")) { return null; }
   	Connection conn = getRepositorio().getConnection();
   	String erro = "";
   	// The layout is the same 49-slot one: error text, then 24 stored-row values, then 24 new-row
   	// values.
   	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
   	{
   			// Slot 1 goes in as null and is the only slot read after the call.
   			stmt.setString(1,null);
   		    // The stored row comes first, as in the pre-update call. Swapping the two blocks would
   		    // give the procedure the new values as the old ones.
   		    stmt.setString(2,entidadeVelha.getConcurso());
   		    stmt.setString(3,entidadeVelha.getSala());
   		    stmt.setString(4,entidadeVelha.getDescricao());
   		    stmt.setBigDecimal(5,(entidadeVelha.getNum_alunos() != null ? new BigDecimal(entidadeVelha.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(6,(entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
   		    stmt.setString(7,entidadeVelha.getFumantes());
   		    stmt.setString(8,entidadeVelha.getInscr_internet());
   		    stmt.setString(9,entidadeVelha.getDeficientes());
   		    stmt.setString(10,entidadeVelha.getUnidade());
   		    stmt.setString(11,entidadeVelha.getCurso());
   		    stmt.setString(12,entidadeVelha.getSomente_curso());
   		    stmt.setString(13,entidadeVelha.getSituacao_pagto());
   		    stmt.setString(14,entidadeVelha.getComplemento());
   		    stmt.setString(15,entidadeVelha.getSit_candidato_vest());
   		    stmt.setString(16,entidadeVelha.getFl_field_01());
   		    stmt.setString(17,entidadeVelha.getFl_field_02());
   		    stmt.setString(18,entidadeVelha.getFl_field_03());
   		    stmt.setString(19,entidadeVelha.getFl_field_04());
   		    stmt.setString(20,entidadeVelha.getFl_field_05());
   		    stmt.setString(21,entidadeVelha.getFl_field_06());
   		    stmt.setString(22,entidadeVelha.getFl_field_07());
   		    stmt.setString(23,entidadeVelha.getFl_field_08());
   		    stmt.setString(24,entidadeVelha.getFl_field_09());
   		    stmt.setString(25,entidadeVelha.getFl_field_10());
   		    // The new-row block starts here, each column 24 slots after its stored-row
   		    // counterpart.
   		    stmt.setString(26,entidadeNova.getConcurso());
   		    stmt.setString(27,entidadeNova.getSala());
   		    stmt.setString(28,entidadeNova.getDescricao());
   		    stmt.setBigDecimal(29,(entidadeNova.getNum_alunos() != null ? new BigDecimal(entidadeNova.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(30,(entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
   		    stmt.setString(31,entidadeNova.getFumantes());
   		    stmt.setString(32,entidadeNova.getInscr_internet());
   		    stmt.setString(33,entidadeNova.getDeficientes());
   		    stmt.setString(34,entidadeNova.getUnidade());
   		    stmt.setString(35,entidadeNova.getCurso());
   		    stmt.setString(36,entidadeNova.getSomente_curso());
   		    stmt.setString(37,entidadeNova.getSituacao_pagto());
   		    stmt.setString(38,entidadeNova.getComplemento());
   		    stmt.setString(39,entidadeNova.getSit_candidato_vest());
   		    stmt.setString(40,entidadeNova.getFl_field_01());
   		    stmt.setString(41,entidadeNova.getFl_field_02());
   		    stmt.setString(42,entidadeNova.getFl_field_03());
   		    stmt.setString(43,entidadeNova.getFl_field_04());
   		    stmt.setString(44,entidadeNova.getFl_field_05());
   		    stmt.setString(45,entidadeNova.getFl_field_06());
   		    stmt.setString(46,entidadeNova.getFl_field_07());
   		    stmt.setString(47,entidadeNova.getFl_field_08());
   		    stmt.setString(48,entidadeNova.getFl_field_09());
   		    stmt.setString(49,entidadeNova.getFl_field_10());
   			// Only the error slot is an output, so no values flow back into either entity.
   			stmt.registerOutParameter(1, Types.VARCHAR);
   		stmt.execute();
   		// The error text from slot 1 is the whole result and may be null.
   		erro = stmt.getString(1);
   		return erro;
   	} catch (SQLException e) {
   		// The SQLException is rethrown as TechneApplicationException carrying the driver's
   		// message.
   		if (e.getErrorCode() > 50000) {
   			throw new TechneApplicationException(e.getMessage());
   		} else {
   			throw new TechneApplicationException(e.getMessage());
   		}
   	} 
   }
	/**
	 * Pre-delete hook. It passes the row about to be removed, registers every slot as output and
	 * copies all values back onto that entity.
	 */
	@Override protected String executePrD(Ly_sala_vest entidade)
   {
   	// When no pre-delete procedure exists, the hook returns null.
   	if (!existeEP("a_APrD_LY_SALA_VEST")) { return null; }
   	Connection conn = getRepositorio().getConnection();
   	String erro = "";
   	// The call uses the same 25-slot layout as the insert hooks, filled from the entity being
   	// deleted.
   	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
   	{
   			// Slot 1 starts as null and holds the error text after the call.
   			stmt.setString(1,null);
   		    stmt.setString(2,entidade.getConcurso());
   		    stmt.setString(3,entidade.getSala());
   		    stmt.setString(4,entidade.getDescricao());
   		    stmt.setBigDecimal(5,(entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(6,(entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
   		    stmt.setString(7,entidade.getFumantes());
   		    stmt.setString(8,entidade.getInscr_internet());
   		    stmt.setString(9,entidade.getDeficientes());
   		    stmt.setString(10,entidade.getUnidade());
   		    stmt.setString(11,entidade.getCurso());
   		    stmt.setString(12,entidade.getSomente_curso());
   		    stmt.setString(13,entidade.getSituacao_pagto());
   		    stmt.setString(14,entidade.getComplemento());
   		    stmt.setString(15,entidade.getSit_candidato_vest());
   		    stmt.setString(16,entidade.getFl_field_01());
   		    stmt.setString(17,entidade.getFl_field_02());
   		    stmt.setString(18,entidade.getFl_field_03());
   		    stmt.setString(19,entidade.getFl_field_04());
   		    stmt.setString(20,entidade.getFl_field_05());
   		    stmt.setString(21,entidade.getFl_field_06());
   		    stmt.setString(22,entidade.getFl_field_07());
   		    stmt.setString(23,entidade.getFl_field_08());
   		    stmt.setString(24,entidade.getFl_field_09());
   		    stmt.setString(25,entidade.getFl_field_10());
   			// Every slot is registered as output, as in the pre-insert hook, so the procedure can
   			// hand back changed values for the row being deleted.
   			stmt.registerOutParameter(1, Types.VARCHAR);
   			stmt.registerOutParameter(2, Types.VARCHAR);
   			stmt.registerOutParameter(3, Types.VARCHAR);
   			stmt.registerOutParameter(4, Types.VARCHAR);
   			// Slots 5 and 6 hold num_alunos and ordem as NUMERIC.
   			stmt.registerOutParameter(5, Types.NUMERIC);
   			stmt.registerOutParameter(6, Types.NUMERIC);
   			stmt.registerOutParameter(7, Types.CHAR);
   			stmt.registerOutParameter(8, Types.CHAR);
   			stmt.registerOutParameter(9, Types.CHAR);
   			stmt.registerOutParameter(10, Types.VARCHAR);
   			stmt.registerOutParameter(11, Types.VARCHAR);
   			stmt.registerOutParameter(12, Types.CHAR);
   			stmt.registerOutParameter(13, Types.VARCHAR);
   			stmt.registerOutParameter(14, Types.VARCHAR);
   			stmt.registerOutParameter(15, Types.VARCHAR);
   			stmt.registerOutParameter(16, Types.VARCHAR);
   			stmt.registerOutParameter(17, Types.VARCHAR);
   			stmt.registerOutParameter(18, Types.VARCHAR);
   			stmt.registerOutParameter(19, Types.VARCHAR);
   			stmt.registerOutParameter(20, Types.VARCHAR);
   			stmt.registerOutParameter(21, Types.VARCHAR);
   			stmt.registerOutParameter(22, Types.VARCHAR);
   			stmt.registerOutParameter(23, Types.VARCHAR);
   			stmt.registerOutParameter(24, Types.VARCHAR);
   			stmt.registerOutParameter(25, Types.VARCHAR);
   		// The call runs only after all inputs are bound and every slot is registered.
   		stmt.execute();
   		// Reads the error text first, then copies the column values.
   		erro = stmt.getString(1);
   		// The values returned for the deleted row are written onto the same entity passed in.
   		entidade.setConcurso(stmt.getString(2));
   		entidade.setSala(stmt.getString(3));
   		entidade.setDescricao(stmt.getString(4));
   		// A NULL num_alunos returned by the procedure is stored on the entity as 0; ordem keeps
   		// null.
   		entidade.setNum_alunos(stmt.getShort(5));
   		entidade.setOrdem(stmt.getObject(6) == null ? null : stmt.getShort(6));
   		entidade.setFumantes(stmt.getString(7));
   		entidade.setInscr_internet(stmt.getString(8));
   		entidade.setDeficientes(stmt.getString(9));
   		entidade.setUnidade(stmt.getString(10));
   		entidade.setCurso(stmt.getString(11));
   		entidade.setSomente_curso(stmt.getString(12));
   		entidade.setSituacao_pagto(stmt.getString(13));
   		entidade.setComplemento(stmt.getString(14));
   		entidade.setSit_candidato_vest(stmt.getString(15));
   		entidade.setFl_field_01(stmt.getString(16));
   		entidade.setFl_field_02(stmt.getString(17));
   		entidade.setFl_field_03(stmt.getString(18));
   		entidade.setFl_field_04(stmt.getString(19));
   		entidade.setFl_field_05(stmt.getString(20));
   		entidade.setFl_field_06(stmt.getString(21));
   		entidade.setFl_field_07(stmt.getString(22));
   		entidade.setFl_field_08(stmt.getString(23));
   		entidade.setFl_field_09(stmt.getString(24));
   		entidade.setFl_field_10(stmt.getString(25));
   		// The error text is returned for the caller to handle.
   		return erro;
   	} catch (SQLException e) {
   		// The SQLException is wrapped in TechneApplicationException with its message, whatever its
   		// error code.
   		if (e.getErrorCode() > 50000) {
   			throw new TechneApplicationException(e.getMessage());
   		} else {
   			throw new TechneApplicationException(e.getMessage());
   		}
   	} 
   }
	/**
	 * Post-delete hook. It sends the removed row's values and reads back only the error text.
	 */
	@Override protected String executePoD(Ly_sala_vest entidade)
   {
   	// A missing post-delete procedure makes this hook return null.
   	if (!existeEP("a_APoD_LY_SALA_VEST")) { return null; }
   	Connection conn = getRepositorio().getConnection();
   	String erro = "";
   	// The call uses the same 25-slot layout as the pre-delete hook.
   	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SALA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
   	{
   			// Slot 1 is the only in-out slot in this call.
   			stmt.setString(1,null);
   		    stmt.setString(2,entidade.getConcurso());
   		    stmt.setString(3,entidade.getSala());
   		    stmt.setString(4,entidade.getDescricao());
   		    stmt.setBigDecimal(5,(entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null));
   		    stmt.setBigDecimal(6,(entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
   		    stmt.setString(7,entidade.getFumantes());
   		    stmt.setString(8,entidade.getInscr_internet());
   		    stmt.setString(9,entidade.getDeficientes());
   		    stmt.setString(10,entidade.getUnidade());
   		    stmt.setString(11,entidade.getCurso());
   		    stmt.setString(12,entidade.getSomente_curso());
   		    stmt.setString(13,entidade.getSituacao_pagto());
   		    stmt.setString(14,entidade.getComplemento());
   		    stmt.setString(15,entidade.getSit_candidato_vest());
   		    stmt.setString(16,entidade.getFl_field_01());
   		    stmt.setString(17,entidade.getFl_field_02());
   		    stmt.setString(18,entidade.getFl_field_03());
   		    stmt.setString(19,entidade.getFl_field_04());
   		    stmt.setString(20,entidade.getFl_field_05());
   		    stmt.setString(21,entidade.getFl_field_06());
   		    stmt.setString(22,entidade.getFl_field_07());
   		    stmt.setString(23,entidade.getFl_field_08());
   		    stmt.setString(24,entidade.getFl_field_09());
   		    stmt.setString(25,entidade.getFl_field_10());
   			// Only the error slot is registered, so the entity is not updated from the procedure.
   			stmt.registerOutParameter(1, Types.VARCHAR);
   		stmt.execute();
   		// The error text from slot 1 is returned, possibly null.
   		erro = stmt.getString(1);
   		return erro;
   	} catch (SQLException e) {
   		// The SQLException message is passed on inside TechneApplicationException.
   		if (e.getErrorCode() > 50000) {
   			throw new TechneApplicationException(e.getMessage());
   		} else {
   			throw new TechneApplicationException(e.getMessage());
   		}
   	} 
   }
}
