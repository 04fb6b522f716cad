/*
 * Validates rows of the LY_LANC_DEBITO table and runs optional stored procedures around their
 * insertion, alteration and removal, as the table-specific layer over ServicoDAO for
 * Ly_lanc_debito. validarCampos checks required fields and maximum lengths, validarPrimaryKey and
 * validarForeignKey ask getRepositorio() whether the row and the rows it points to exist, and
 * validarReferencias blocks removal while other tables still point at the row's lanc_deb. Every
 * failure throws LyceumException with text from getErrorMessage, which prefers a MensagemLyceum
 * translation and falls back to a built-in Portuguese sentence. The execute methods pass all 25
 * columns, in getDefinicaoColunas order, to procedures named after the table, and three of them
 * copy the returned values back into the entity. The class declares no fields, so all state lives
 * in the entities passed in and in the repository's connection.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_lanc_debito;

/**
 * Being abstract, this class is used through a subclass, which inherits every validation and
 * procedure hook below. The generic argument Ly_lanc_debito fixes the entity type that every
 * method receives.
 */
public abstract class ServicoLancDebitoDAOBase extends ServicoDAO<Ly_lanc_debito> {

		
	/**
	 * The same table name is also hard-coded in the SQL of the self-referencing checks and inside
	 * every procedure name, so renaming the table means changing this string and all of those
	 * literals together.
	 */
	public String getTabela() {
		return "LY_LANC_DEBITO";
	}
	
	/**
	 * Builds a new list on each call with one map per column, in the table's column order. Each
	 * map holds nomeColuna, tipoColuna and tamanhoColuna. The order matches parameters 2 to 26 of
	 * the procedures below. Most sizes repeat the literal limits in validarTamanhoCampos, so
	 * changing a size here does not change what validation accepts.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<techne.data.DataMap> listaColunas = new ArrayList<techne.data.DataMap>();
		// The tipoColuna values such as T_NUMERO are stored as given. The sizes are plain ints, so
		// a reader of the map gets an Integer back.
		techne.data.DataMap lanc_deb = new techne.data.DataMap();
		lanc_deb.put("nomeColuna", "LANC_DEB");
		lanc_deb.put("tipoColuna", "T_NUMERO");
		lanc_deb.put("tamanhoColuna", 10);
		listaColunas.add(lanc_deb);
		techne.data.DataMap codigo_lanc = new techne.data.DataMap();
		codigo_lanc.put("nomeColuna", "CODIGO_LANC");
		codigo_lanc.put("tipoColuna", "T_CODIGO");
		codigo_lanc.put("tamanhoColuna", 20);
		listaColunas.add(codigo_lanc);
		techne.data.DataMap aluno = new techne.data.DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		techne.data.DataMap ano_ref = new techne.data.DataMap();
		ano_ref.put("nomeColuna", "ANO_REF");
		ano_ref.put("tipoColuna", "T_ANO");
		ano_ref.put("tamanhoColuna", 4);
		listaColunas.add(ano_ref);
		techne.data.DataMap periodo_ref = new techne.data.DataMap();
		periodo_ref.put("nomeColuna", "PERIODO_REF");
		periodo_ref.put("tipoColuna", "T_SEMESTRE2");
		periodo_ref.put("tamanhoColuna", 2);
		listaColunas.add(periodo_ref);
		// DATA has a size of 23, but validarTamanhoCampos has no length check for this column.
		// Only validarNull looks at it, and only for presence.
		techne.data.DataMap data = new techne.data.DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		// VALOR's size of 10 corresponds to the precision limit that validarTamanhoCampos applies
		// after rounding the value to two decimals. It is not a character count.
		techne.data.DataMap valor = new techne.data.DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);
		techne.data.DataMap lote = new techne.data.DataMap();
		lote.put("nomeColuna", "LOTE");
		lote.put("tipoColuna", "T_NUMERO");
		lote.put("tamanhoColuna", 10);
		listaColunas.add(lote);
		techne.data.DataMap descricao = new techne.data.DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		techne.data.DataMap solicitacao = new techne.data.DataMap();
		solicitacao.put("nomeColuna", "SOLICITACAO");
		solicitacao.put("tipoColuna", "T_NUMERO");
		solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(solicitacao);
		techne.data.DataMap item_solicitacao = new techne.data.DataMap();
		item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
		item_solicitacao.put("tipoColuna", "T_NUMERO");
		item_solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(item_solicitacao);
		techne.data.DataMap trancado_calculo = new techne.data.DataMap();
		trancado_calculo.put("nomeColuna", "TRANCADO_CALCULO");
		trancado_calculo.put("tipoColuna", "T_SIMNAO");
		trancado_calculo.put("tamanhoColuna", 1);
		listaColunas.add(trancado_calculo);
		techne.data.DataMap grupo = new techne.data.DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);
		techne.data.DataMap matricula = new techne.data.DataMap();
		matricula.put("nomeColuna", "MATRICULA");
		matricula.put("tipoColuna", "T_SIMNAO");
		matricula.put("tamanhoColuna", 1);
		listaColunas.add(matricula);
		// The ten FL_FIELD columns share the same type and a size of 2000. validarTamanhoCampos
		// checks each one separately against that length, and the procedures pass them at indexes
		// 16 to 25.
		techne.data.DataMap fl_field_01 = new techne.data.DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		techne.data.DataMap fl_field_02 = new techne.data.DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		techne.data.DataMap fl_field_03 = new techne.data.DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		techne.data.DataMap fl_field_04 = new techne.data.DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		techne.data.DataMap fl_field_05 = new techne.data.DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		techne.data.DataMap fl_field_06 = new techne.data.DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		techne.data.DataMap fl_field_07 = new techne.data.DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		techne.data.DataMap fl_field_08 = new techne.data.DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		techne.data.DataMap fl_field_09 = new techne.data.DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		techne.data.DataMap fl_field_10 = new techne.data.DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		// DIVIDA_ORIG is the last column, so it is parameter 26 in the procedures. It is also the
		// column that validarForeignKeyFkLyLancDebLyLancDeb checks against LANC_DEB of the same
		// table.
		techne.data.DataMap divida_orig = new techne.data.DataMap();
		divida_orig.put("nomeColuna", "DIVIDA_ORIG");
		divida_orig.put("tipoColuna", "T_NUMERO");
		divida_orig.put("tamanhoColuna", 10);
		listaColunas.add(divida_orig);
		return listaColunas;
	}
	
	/**
	 * Turns a message key into display text. For a known key it asks MensagemLyceum.get for a
	 * translation. If the lookup returns something other than the key itself, that text is used.
	 * Otherwise a fixed Portuguese default is returned. A key that matches no branch is returned
	 * unchanged, so a misspelt key shows up as raw key text rather than failing. A null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
      // Every branch calls MensagemLyceum.get twice, once to compare and once to return. Treating
      // a result equal to the key as "no translation" means a catalogue entry whose text is the
      // key itself gets the fallback instead.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.lanc_deb.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo lanc_deb não informado.";
      }
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo lanc_deb não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.codigo_lanc.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo codigo_lanc não informado.";
      }
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo codigo_lanc não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.aluno.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo aluno não informado.";
      }
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.aluno.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo aluno não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.ano_ref.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo ano_ref não informado.";
      }
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.ano_ref.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo ano_ref não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.periodo_ref.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo periodo_ref não informado.";
      }
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.periodo_ref.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo periodo_ref não permitido.";
      }

      // DATA has only a "not informed" message and no size message, which matches
      // validarTamanhoCampos having no length check for it.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.data.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo data não informado.";
      }

      // VALOR has three keys: not informed, size and precision. The precision key is answered here
      // like the others, but the shown validation raises only the size key when a value is too
      // large.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.campo.valor.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Campo valor não informado.";
      }
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.valor.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo valor não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.precisao.campo.valor.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Precisão do campo valor não permitido.";
      }

      // The keys from LOTE onward cover optional columns, which is why they have only size
      // messages. validarNull never raises a "not informed" key for them.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.lote.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo lote não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.descricao.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo descricao não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo solicitacao não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo item_solicitacao não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.trancado_calculo.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo trancado_calculo não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.grupo.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo grupo não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.matricula.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo matricula não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_01 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_02 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_03 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_04 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_05 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_06 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_07 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_08 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_09 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo fl_field_10 não permitido.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.tamanho.campo.divida_orig.nao.permitido")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Tamanho do campo divida_orig não permitido.";
      }

      // Returned by validarPrimaryKey when the row to remove or the new key of an alteration is
      // not found through existePK.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.lancdebito.nao.cadastrado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "LancDebito não cadastrado.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.lancdebito.ja.cadastrado")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "LancDebito já cadastrado.";
      }


      // The foreign-key checks build these keys at runtime by inserting
      // operacao.toString().toLowerCase() after "lyceum.ly_lanc_debito.cadastro.". Only the
      // insercao and alteracao forms exist here, matching the two operations those checks handle.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Inserção não permitida: não existe LancDebito associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: não existe LancDebito associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Inserção não permitida: não existe Aluno associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: não existe Aluno associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Inserção não permitida: não existe CodLanc associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: não existe CodLanc associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Inserção não permitida: não existe ItensSolicitServ associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: não existe ItensSolicitServ associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Inserção não permitida: não existe PeriodoLetivo associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: não existe PeriodoLetivo associado a LancDebito.";
      }

      // The reference checks build their keys the same way and run only for REMOCAO, so they
      // produce the remocao forms. An operation name that lower-cases to something else finds no
      // branch and comes back as the raw key.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.acordo")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a Acordo.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.acordo")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a Acordo.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.cheques")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a Cheques.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.cheques")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a Cheques.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.contratofiesperiodo")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a ContratoFiesPeriodo.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.contratofiesperiodo")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a ContratoFiesPeriodo.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.descontodebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a DescontoDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.descontodebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a DescontoDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.descdebparc")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a DescDebParc.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.descdebparc")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a DescDebParc.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.itemlanc")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a ItemLanc.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.itemlanc")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a ItemLanc.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.itenssolicitserv")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a ItensSolicitServ.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.itenssolicitserv")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a ItensSolicitServ.";
      }

      // This pair is the reverse of the earlier lancdebito-to-lancdebito pair. That pair reports a
      // missing parent debit, while this one reports that other debits still name this row in
      // DIVIDA_ORIG.
      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.lancdebito")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a LancDebito.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.lancdebparc")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a LancDebParc.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.lancdebparc")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a LancDebParc.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.matricula")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a Matricula.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.matricula")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a Matricula.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.planopgtoespecial")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a PlanoPgtoEspecial.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.planopgtoespecial")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a PlanoPgtoEspecial.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.remocao.nao.permitida.existe.lancdebito.associado.a.prematricula")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Remoção não permitida: existe LancDebito associado a PreMatricula.";
      }

      if (chave.equals("lyceum.ly_lanc_debito.cadastro.alteracao.nao.permitida.existe.lancdebito.associado.a.prematricula")) {
        if (!chave.equals(MensagemLyceum.get(chave)))
          return MensagemLyceum.get(chave);
        return "Alteração não permitida: existe LancDebito associado a PreMatricula.";
      }
    // Fallback for any key not listed above: the caller gets the key itself as the message.
    return chave;
	}

	/**
	 * Rejects an entity whose required columns are missing, throwing on the first one found. The
	 * required columns are codigo_lanc, aluno, ano_ref, periodo_ref, data and valor, plus lanc_deb
	 * when validaIdentity is true. What counts as missing is decided by Validacoes.ehNullOuVazio.
	 */
	protected void validarNull(Ly_lanc_debito entidade,
			boolean validaIdentity) {
		// validarCampos passes false only for insertion, so a new row may arrive without lanc_deb.
		// Removal and alteration pass true, so the row's lanc_deb must be present.
		if (Validacoes.ehNullOuVazio(entidade.getLanc_deb())
				&& validaIdentity) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.lanc_deb.nao.informado"));
		}

		// The checks run in a fixed order and stop at the first failure. For example, with both
		// aluno and valor missing, the caller sees only the aluno message.
		if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.codigo_lanc.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.aluno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno_ref())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.ano_ref.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo_ref())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.periodo_ref.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.data.nao.informado"));
		}

		// valor is the last required field. Lote, descricao, solicitacao, the FL fields and
		// divida_orig may be left empty without any error from this method.
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.campo.valor.nao.informado"));
		}

	}

	/**
	 * Enforces maximum sizes, and null values pass every check. Strings are measured by length().
	 * Numbers are measured by the characters of their toString(), so a minus sign counts. Checks
	 * run in column order and the first failure throws LyceumException with that column's size
	 * message.
	 */
	protected void validarTamanhoCampos(Ly_lanc_debito entidade) {
		// lanc_deb is limited to 10 characters. For example, 1234567890 passes, but 12345678901
		// (11 digits) or -1234567890 (11 characters) is rejected.
		if (entidade.getLanc_deb() != null
				&& entidade.getLanc_deb().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}
		if (entidade.getCodigo_lanc() != null
				&& entidade.getCodigo_lanc().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
		}
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// ano_ref is limited to 4 characters, so a value of 12345 is rejected. The sign counts
		// here too, so a negative three-digit value is the largest negative that fits.
		if (entidade.getAno_ref() != null
				&& entidade.getAno_ref().toString().length() > 4) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.ano_ref.nao.permitido"));
		}
		// periodo_ref is limited to 2 characters. A value of 12 passes, while 100 has three
		// characters and is rejected.
		if (entidade.getPeriodo_ref() != null
				&& entidade.getPeriodo_ref().toString().length() > 2) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.periodo_ref.nao.permitido"));
		}
				{
			// valor is checked by significant digits after rounding, not by string length. It is
			// first rounded to 2 decimals with HALF_UP, then trailing zeros are stripped, and
			// precision must not exceed 10. For example, 12345678.905 becomes 12345678.91, which
			// has precision 10 and passes. 1234567890.1 becomes 1234567890.10 and then
			// 1234567890.1, which has precision 11 and is rejected.
			BigDecimal number = entidade.getValor();

			if (!Validacoes.ehNullOuVazio(number)) {
				// stripTrailingZeros also removes zeros from the integer part. For example,
				// 100000000000 becomes 100000000000.00 and then 1E+11, whose precision is 1, so it
				// passes this check. A third decimal is rounded away before counting, so 0.005
				// becomes 0.01.
				number = number.setScale(2, RoundingMode.HALF_UP)
						.stripTrailingZeros();
				if (number != null && number.precision() > 10) {
					throw new LyceumException(
							getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.valor.nao.permitido"));
				}
			}
		}
		// lote, solicitacao, item_solicitacao and divida_orig use the same 10-character toString
		// rule as lanc_deb. They are checked only when present.
		if (entidade.getLote() != null
				&& entidade.getLote().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.lote.nao.permitido"));
		}
		// descricao allows up to 100 characters. As with every String check here, length() counts
		// UTF-16 units, not bytes.
		if (entidade.getDescricao() != null
				&& entidade.getDescricao().length() > 100) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getSolicitacao() != null
				&& entidade.getSolicitacao().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.solicitacao.nao.permitido"));
		}
		if (entidade.getItem_solicitacao() != null
				&& entidade.getItem_solicitacao().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
		}
		// trancado_calculo and matricula allow one character each, so "S" passes and "SN" is
		// rejected. An empty string passes, because only length above 1 fails.
		if (entidade.getTrancado_calculo() != null
				&& entidade.getTrancado_calculo().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.trancado_calculo.nao.permitido"));
		}
		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		if (entidade.getMatricula() != null
				&& entidade.getMatricula().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.matricula.nao.permitido"));
		}
		// Each FL field is checked on its own against 2000 characters. A value of exactly 2000
		// passes.
		if (entidade.getFl_field_01() != null
				&& entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null
				&& entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null
				&& entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null
				&& entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null
				&& entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null
				&& entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null
				&& entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null
				&& entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null
				&& entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null
				&& entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		// divida_orig is the last size check, so a valid entity gets through all 25 columns
		// without an exception.
		if (entidade.getDivida_orig() != null
				&& entidade.getDivida_orig().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_lanc_debito.cadastro.tamanho.campo.divida_orig.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from the operation. Insertion checks only the new entity and
	 * does not require lanc_deb. Removal checks only the old entity. Alteration checks the new
	 * entity, then the old one, both requiring lanc_deb. Any other OperacaoDAO value performs no
	 * checks. Null and size checks run in that order for each entity, so a missing field is
	 * reported before an oversize one.
	 */
	@Override
	protected void validarCampos(Ly_lanc_debito entidadeVelha,
			Ly_lanc_debito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is validated before the old one, so when both are faulty the message
			// concerns the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms through getRepositorio().existePK that the affected row exists. For removal, a null
	 * PK on the old entity fails just like a PK that is not found. For alteration, the new
	 * entity's PK is looked up only when it is non-null, so a null PK passes here. Insertion is
	 * not checked by this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_lanc_debito entidadeVelha,
			Ly_lanc_debito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_lanc_debito.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_lanc_debito.cadastro.lancdebito.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_lanc_debito.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_lanc_debito.cadastro.lancdebito.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Self-reference check: a non-null divida_orig must equal the LANC_DEB of some existing
	 * LY_LANC_DEBITO row. It runs for insertion and alteration only.
	 */
	protected void validarForeignKeyFkLyLancDebLyLancDeb(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null divida_orig is allowed, and no query is run.
			if (entidadeNova.getDivida_orig() == null) {
				return;
			}
			// On alteration, an unchanged divida_orig skips the query, so only new or changed
			// values are looked up. This comparison uses entidadeVelha, which must be supplied for
			// alteration.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDivida_orig().equals(entidadeVelha.getDivida_orig())) {
				return;
			}
			// SELECT DISTINCT 1 yields at most one row. The :divida_orig placeholder is bound by
			// name from params through existeRegistroSql. When no row matches, the thrown key is
			// built from the operation, for example
			// "lyceum.ly_lanc_debito.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.lancdebito"
			// for insertion.
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE "+
				" LY_LANC_DEBITO.LANC_DEB = :divida_orig ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("divida_orig",entidadeNova.getDivida_orig());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.lancdebito.associado.a.lancdebito").toString()));
				}
		}
		
	}
	
	/**
	 * Requires aluno to match LY_ALUNO.ALUNO. It follows the same pattern: skip when null, skip an
	 * unchanged value on alteration, otherwise query and throw the aluno message when no row is
	 * found.
	 */
	protected void validarForeignKeyFkLyLancAlLancdeLyAluno(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE "+
				" LY_ALUNO.ALUNO = :aluno ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("aluno",entidadeNova.getAluno());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.lancdebito").toString()));
				}
		}
		
	}
	
	/**
	 * Requires codigo_lanc to exist in LY_COD_LANC.CODIGO_LANC, with the same null and
	 * unchanged-value shortcuts as the other single-column checks.
	 */
	protected void validarForeignKeyFkLyLancCodlancLLyCodL(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCodigo_lanc() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE "+
				" LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("codigo_lanc",entidadeNova.getCodigo_lanc());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.codlanc.associado.a.lancdebito").toString()));
				}
		}
		
	}
	
	/**
	 * Composite reference to LY_ITENS_SOLICIT_SERV on the pair item_solicitacao and solicitacao.
	 * Both must match the same row.
	 */
	protected void validarForeignKeyFkLyLancItenssolLyItens(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If either column is null, the pair is not checked at all. For example, solicitacao 7
			// with a null item_solicitacao passes without a query.
			if (entidadeNova.getItem_solicitacao() == null || entidadeNova.getSolicitacao() == null) {
				return;
			}
			// On alteration, the query is skipped only when both columns are unchanged. Changing
			// solicitacao from 10 to 11 while keeping item_solicitacao 3 runs the query for the
			// pair (3, 11).
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItem_solicitacao().equals(entidadeVelha.getItem_solicitacao()) && entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_ITENS_SOLICIT_SERV WHERE "+
				" LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item_solicitacao  AND "+
				" LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("item_solicitacao",entidadeNova.getItem_solicitacao());
				params.put("solicitacao",entidadeNova.getSolicitacao());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itenssolicitserv.associado.a.lancdebito").toString()));
				}
		}
		
	}
	
	/**
	 * Composite reference to LY_PERIODO_LETIVO. The entity's periodo_ref is compared with the
	 * PERIODO column and ano_ref with the ANO column, so the column names differ between the two
	 * tables. Either value being null skips the check, and on alteration the query is skipped only
	 * when both are unchanged.
	 */
	protected void validarForeignKeyFkLyLancPerRefDLyPerio(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPeriodo_ref() == null || entidadeNova.getAno_ref() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo_ref().equals(entidadeVelha.getPeriodo_ref()) && entidadeNova.getAno_ref().equals(entidadeVelha.getAno_ref())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE "+
				" LY_PERIODO_LETIVO.PERIODO = :periodo_ref  AND "+
				" LY_PERIODO_LETIVO.ANO = :ano_ref ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("periodo_ref",entidadeNova.getPeriodo_ref());
				params.put("ano_ref",entidadeNova.getAno_ref());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.lancdebito").toString()));
				}
		}
		
	}
	
	/**
	 * Runs the five parent-row checks in a fixed order. The first failure stops the rest, so a
	 * missing parent debit is reported before a missing student, charge code, service item or
	 * academic period.
	 */
	@Override
	protected void validarForeignKey(Ly_lanc_debito entidadeVelha,
			Ly_lanc_debito entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyLancDebLyLancDeb(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancAlLancdeLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancCodlancLLyCodL(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancItenssolLyItens(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancPerRefDLyPerio(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal while LY_ACORDO has a row with this debit's LANC_DEB. For insertion and
	 * alteration, this and the other reference checks do nothing. The value compared is the old
	 * entity's lanc_deb, because that is the row being removed.
	 */
	protected void validarReferenceFkLyAcordDebitoAcLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ACORDO WHERE "+
				" LY_ACORDO.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.acordo").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_CHEQUES: any cheque row pointing at the old lanc_deb makes removal throw
	 * the cheques message.
	 */
	protected void validarReferenceFkLyChequDividaChLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CHEQUES WHERE "+
				" LY_CHEQUES.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.cheques").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_CONTRATO_FIES_PERIODO, matched on its LANC_DEB column.
	 */
	protected void validarReferenceFkLyContratoDivida(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_FIES_PERIODO WHERE "+
				" LY_CONTRATO_FIES_PERIODO.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.contratofiesperiodo").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_DESCONTO_DEBITO. Note the similarly named LY_DESC_DEB_PARC check that
	 * follows is a separate table with its own message.
	 */
	protected void validarReferenceFkLyDescoDebitoDeLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_DESCONTO_DEBITO WHERE "+
				" LY_DESCONTO_DEBITO.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.descontodebito").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_DESC_DEB_PARC, reported with the descdebparc key.
	 */
	protected void validarReferenceFkLyDescDebLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_DESC_DEB_PARC WHERE "+
				" LY_DESC_DEB_PARC.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.descdebparc").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_ITEM_LANC.
	 */
	protected void validarReferenceFkLyItemLancdebILyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE "+
				" LY_ITEM_LANC.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.itemlanc").toString()));
			}
		}
	}
	
	/**
	 * Blocks removal while LY_ITENS_SOLICIT_SERV.LANC_DEB points at this debit. This is the
	 * reverse of validarForeignKeyFkLyLancItenssolLyItens, which matches that table on its item
	 * and request columns instead.
	 */
	protected void validarReferenceFkLyItensItenssolLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ITENS_SOLICIT_SERV WHERE "+
				" LY_ITENS_SOLICIT_SERV.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.itenssolicitserv").toString()));
			}
		}
	}
	
	/**
	 * Reverse of the self-reference check: removal fails while any other LY_LANC_DEBITO row has
	 * DIVIDA_ORIG equal to this row's LANC_DEB. For example, deleting debit 500 is refused while
	 * debit 501 has divida_orig 500.
	 */
	protected void validarReferenceFkLyLancDebLyLancDeb(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE "+
				" LY_LANC_DEBITO.DIVIDA_ORIG = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.lancdebito").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_LANC_DEB_PARC.
	 */
	protected void validarReferenceFkLyLancDividaPaLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEB_PARC WHERE "+
				" LY_LANC_DEB_PARC.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.lancdebparc").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_MATRICULA, matched on its LANC_DEB column.
	 */
	protected void validarReferenceFkLyMatriDebitoMaLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE "+
				" LY_MATRICULA.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.matricula").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_PLANO_PGTO_ESPECIAL.
	 */
	protected void validarReferenceFkLyPlanoDebitoPlLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_PGTO_ESPECIAL WHERE "+
				" LY_PLANO_PGTO_ESPECIAL.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.planopgtoespecial").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_PRE_MATRICULA, reported with the prematricula key.
	 */
	protected void validarReferenceFkLyPreMDebPremaLyLanc(
			Ly_lanc_debito entidadeVelha, Ly_lanc_debito entidadeNova,
			OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_PRE_MATRICULA WHERE "+
				" LY_PRE_MATRICULA.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb",entidadeVelha.getLanc_deb());
			if(getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lanc_debito.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.lancdebito.associado.a.prematricula").toString()));
			}
		}
	}
	
	/**
	 * Runs all twelve dependent-table checks in a fixed order, each issuing its own query. Removal
	 * stops at the first table that still references the debit, so only one dependency is reported
	 * even when several exist.
	 */
	@Override
	protected void validarReferencias(Ly_lanc_debito entidadeVelha,
			Ly_lanc_debito entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAcordDebitoAcLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyChequDividaChLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContratoDivida(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDescoDebitoDeLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDescDebLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyItemLancdebILyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyItensItenssolLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLancDebLyLancDeb(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLancDividaPaLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMatriDebitoMaLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoDebitoPlLyLanc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPreMDebPremaLyLanc(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls a_APrI_LY_LANC_DEBITO with the entity's 25 columns and copies every returned column
	 * back into the same entity, so the procedure can adjust values before they are used further.
	 * The result is the procedure's message from parameter 1. It is null when the procedure leaves
	 * that slot empty, or when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePrI(Ly_lanc_debito entidade) {
		// When existeEP reports the procedure absent, the method returns null at once and does not
		// touch the connection or the entity.
		if(!existeEP("a_APrI_LY_LANC_DEBITO")) {
			return null;
		}

		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is released by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// The JDBC call escape lets the driver translate the call into its own syntax. The
		// try-with-resources block closes the statement whether execute succeeds or throws.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LANC_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 26 placeholders. Parameter 1 carries the procedure's message out, and
			// parameters 2 to 26 carry the 25 columns in the same order as getDefinicaoColunas.
			// Adding or moving a column means changing the placeholder count, every index below,
			// the out registrations and the procedure signature together.
			// Parameter 1 is sent as null and only read back; it is the message slot this method
			// returns.
			stmt.setString( 1, null );
			// Numeric wrapper values are converted to BigDecimal exactly, and nulls stay null. For
			// example, a lanc_deb of 42 is sent as BigDecimal 42.
			stmt.setBigDecimal( 2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString( 3, entidade.getCodigo_lanc());
			stmt.setString( 4, entidade.getAluno());
			// ano_ref and periodo_ref are smaller integer types widened to int before entering
			// BigDecimal, so their value is kept exactly.
			stmt.setBigDecimal( 5, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal( 6, entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			// The date is rebuilt as a java.sql.Timestamp from its epoch milliseconds, which keeps
			// time of day down to the millisecond.
			stmt.setTimestamp( 7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			// valor is already a BigDecimal and is sent unchanged, with its own scale. Validation
			// only inspected a rounded copy.
			stmt.setBigDecimal( 8, entidade.getValor());
			stmt.setBigDecimal( 9, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString( 10, entidade.getDescricao());
			stmt.setBigDecimal( 11, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal( 12, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString( 13, entidade.getTrancado_calculo());
			stmt.setString( 14, entidade.getGrupo());
			stmt.setString( 15, entidade.getMatricula());
			stmt.setString( 16, entidade.getFl_field_01());
			stmt.setString( 17, entidade.getFl_field_02());
			stmt.setString( 18, entidade.getFl_field_03());
			stmt.setString( 19, entidade.getFl_field_04());
			stmt.setString( 20, entidade.getFl_field_05());
			stmt.setString( 21, entidade.getFl_field_06());
			stmt.setString( 22, entidade.getFl_field_07());
			stmt.setString( 23, entidade.getFl_field_08());
			stmt.setString( 24, entidade.getFl_field_09());
			stmt.setString( 25, entidade.getFl_field_10());
			stmt.setBigDecimal( 26, entidade.getDivida_orig() != null ? new BigDecimal(entidade.getDivida_orig()) : null);
			// Parameters 1 to 26 are also registered as out, so 2 to 26 are in-out. The SQL type
			// registered at each index must agree with how that index is read back below: NUMERIC
			// slots are read with getLong, getShort or getByte, DECIMAL with getBigDecimal,
			// TIMESTAMP with getTimestamp, and CHAR or VARCHAR with getString.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.execute();
		    // The message is read right after execute. Parameter 1 was sent as null, so whatever
		    // text it holds was written by the procedure.
		    erro = stmt.getString(1);
		
		    // getLong, getShort and getByte return 0 for SQL NULL. So if the procedure returns
		    // null for lanc_deb, ano_ref or periodo_ref, the entity ends up holding 0 instead of
		    // null.
		    entidade.setLanc_deb(stmt.getLong(2));
		    entidade.setCodigo_lanc(stmt.getString(3));
		    entidade.setAluno(stmt.getString(4));
		    entidade.setAno_ref(stmt.getShort(5));
		    entidade.setPeriodo_ref(stmt.getByte(6));
		    entidade.setData(stmt.getTimestamp(7));
		    entidade.setValor(stmt.getBigDecimal(8));
		    // The optional numeric columns are guarded with getObject first, so a SQL NULL from
		    // the procedure stays null in the entity instead of becoming 0.
		    entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
		    entidade.setDescricao(stmt.getString(10));
		    entidade.setSolicitacao(stmt.getObject(11) == null ? null : stmt.getLong(11));
		    entidade.setItem_solicitacao(stmt.getObject(12) == null ? null : stmt.getLong(12));
		    entidade.setTrancado_calculo(stmt.getString(13));
		    entidade.setGrupo(stmt.getString(14));
		    entidade.setMatricula(stmt.getString(15));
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
		    entidade.setDivida_orig(stmt.getObject(26) == null ? null : stmt.getLong(26));
		} catch (SQLException e) {
			// Whether or not the error code is above 50000, the outcome is a
			// TechneApplicationException carrying only e.getMessage(). The entity may already be
			// partly updated if the failure came while reading back values.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}
		// Reached only after a successful call, so erro holds the value read from parameter 1, not
		// its initial empty string.
		return erro;
	
	}
	
	/**
	 * Calls a_APoI_LY_LANC_DEBITO with the same 26-parameter layout as executePrI, but registers
	 * only parameter 1 as out. The entity is never changed. Returns the procedure's message, or
	 * null when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePoI(Ly_lanc_debito entidade) {
		if(!existeEP("a_APoI_LY_LANC_DEBITO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// The placeholder count and order must stay identical to executePrI and to the procedure's
		// signature. Here parameters 2 to 26 are input only.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LANC_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1, null );
			stmt.setBigDecimal( 2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString( 3, entidade.getCodigo_lanc());
			stmt.setString( 4, entidade.getAluno());
			stmt.setBigDecimal( 5, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal( 6, entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setTimestamp( 7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal( 8, entidade.getValor());
			stmt.setBigDecimal( 9, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString( 10, entidade.getDescricao());
			stmt.setBigDecimal( 11, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal( 12, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString( 13, entidade.getTrancado_calculo());
			stmt.setString( 14, entidade.getGrupo());
			stmt.setString( 15, entidade.getMatricula());
			stmt.setString( 16, entidade.getFl_field_01());
			stmt.setString( 17, entidade.getFl_field_02());
			stmt.setString( 18, entidade.getFl_field_03());
			stmt.setString( 19, entidade.getFl_field_04());
			stmt.setString( 20, entidade.getFl_field_05());
			stmt.setString( 21, entidade.getFl_field_06());
			stmt.setString( 22, entidade.getFl_field_07());
			stmt.setString( 23, entidade.getFl_field_08());
			stmt.setString( 24, entidade.getFl_field_09());
			stmt.setString( 25, entidade.getFl_field_10());
			stmt.setBigDecimal( 26, entidade.getDivida_orig() != null ? new BigDecimal(entidade.getDivida_orig()) : null);
			// Only the message slot is registered, so reading any other index after execute would
			// not give procedure output.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
		    erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}
	
	/**
	 * Calls a_APrU_LY_LANC_DEBITO with 51 parameters. Parameter 1 is the message, 2 to 26 carry
	 * the old row and 27 to 51 the new row, each block in getDefinicaoColunas order. Only the new
	 * block is read back, into entidadeNova. Note that the signature lists entidadeNova first
	 * while the procedure receives the old row first.
	 */
	@Override
	protected String executePrU(Ly_lanc_debito entidadeNova, Ly_lanc_debito entidadeVelha) {
		if(!existeEP("a_APrU_LY_LANC_DEBITO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LANC_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1, null );
			// The old-row block uses the same null-safe conversions as the insert procedures. Its
			// values are sent as input only and are never read back.
			stmt.setBigDecimal( 2, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
			stmt.setString( 3, entidadeVelha.getCodigo_lanc());
			stmt.setString( 4, entidadeVelha.getAluno());
			stmt.setBigDecimal( 5, entidadeVelha.getAno_ref() != null ? new BigDecimal(entidadeVelha.getAno_ref()) : null);
			stmt.setBigDecimal( 6, entidadeVelha.getPeriodo_ref() != null ? new BigDecimal(entidadeVelha.getPeriodo_ref()) : null);
			stmt.setTimestamp( 7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal( 8, entidadeVelha.getValor());
			stmt.setBigDecimal( 9, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()) : null);
			stmt.setString( 10, entidadeVelha.getDescricao());
			stmt.setBigDecimal( 11, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
			stmt.setBigDecimal( 12, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null);
			stmt.setString( 13, entidadeVelha.getTrancado_calculo());
			stmt.setString( 14, entidadeVelha.getGrupo());
			stmt.setString( 15, entidadeVelha.getMatricula());
			stmt.setString( 16, entidadeVelha.getFl_field_01());
			stmt.setString( 17, entidadeVelha.getFl_field_02());
			stmt.setString( 18, entidadeVelha.getFl_field_03());
			stmt.setString( 19, entidadeVelha.getFl_field_04());
			stmt.setString( 20, entidadeVelha.getFl_field_05());
			stmt.setString( 21, entidadeVelha.getFl_field_06());
			stmt.setString( 22, entidadeVelha.getFl_field_07());
			stmt.setString( 23, entidadeVelha.getFl_field_08());
			stmt.setString( 24, entidadeVelha.getFl_field_09());
			stmt.setString( 25, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal( 26, entidadeVelha.getDivida_orig() != null ? new BigDecimal(entidadeVelha.getDivida_orig()) : null);
			// The new-row block repeats the layout 25 positions later. For example, lanc_deb moves
			// from 2 to 27, valor from 8 to 33, and divida_orig from 26 to 51.
			stmt.setBigDecimal( 27, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
			stmt.setString( 28, entidadeNova.getCodigo_lanc());
			stmt.setString( 29, entidadeNova.getAluno());
			stmt.setBigDecimal( 30, entidadeNova.getAno_ref() != null ? new BigDecimal(entidadeNova.getAno_ref()) : null);
			stmt.setBigDecimal( 31, entidadeNova.getPeriodo_ref() != null ? new BigDecimal(entidadeNova.getPeriodo_ref()) : null);
			stmt.setTimestamp( 32, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setBigDecimal( 33, entidadeNova.getValor());
			stmt.setBigDecimal( 34, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()) : null);
			stmt.setString( 35, entidadeNova.getDescricao());
			stmt.setBigDecimal( 36, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
			stmt.setBigDecimal( 37, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null);
			stmt.setString( 38, entidadeNova.getTrancado_calculo());
			stmt.setString( 39, entidadeNova.getGrupo());
			stmt.setString( 40, entidadeNova.getMatricula());
			stmt.setString( 41, entidadeNova.getFl_field_01());
			stmt.setString( 42, entidadeNova.getFl_field_02());
			stmt.setString( 43, entidadeNova.getFl_field_03());
			stmt.setString( 44, entidadeNova.getFl_field_04());
			stmt.setString( 45, entidadeNova.getFl_field_05());
			stmt.setString( 46, entidadeNova.getFl_field_06());
			stmt.setString( 47, entidadeNova.getFl_field_07());
			stmt.setString( 48, entidadeNova.getFl_field_08());
			stmt.setString( 49, entidadeNova.getFl_field_09());
			stmt.setString( 50, entidadeNova.getFl_field_10());
			stmt.setBigDecimal( 51, entidadeNova.getDivida_orig() != null ? new BigDecimal(entidadeNova.getDivida_orig()) : null);
			// Out registration skips 2 to 26, so the procedure can return changed values for the
			// new row only. Each type here must match the getter used for the same index below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(33, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(34, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(37, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(38, java.sql.Types.CHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.CHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.NUMERIC);
			stmt.execute();
		    erro = stmt.getString(1);
		
			// Results are copied into entidadeNova, while entidadeVelha keeps what the caller
			// passed. The same null-to-0 behaviour of getLong, getShort and getByte applies to
			// lanc_deb, ano_ref and periodo_ref.
			entidadeNova.setLanc_deb(stmt.getLong(27));
			entidadeNova.setCodigo_lanc(stmt.getString(28));
			entidadeNova.setAluno(stmt.getString(29));
			entidadeNova.setAno_ref(stmt.getShort(30));
			entidadeNova.setPeriodo_ref(stmt.getByte(31));
			entidadeNova.setData(stmt.getTimestamp(32));
			entidadeNova.setValor(stmt.getBigDecimal(33));
			entidadeNova.setLote(stmt.getObject(34) == null ? null : stmt.getLong(34));
			entidadeNova.setDescricao(stmt.getString(35));
			entidadeNova.setSolicitacao(stmt.getObject(36) == null ? null : stmt.getLong(36));
			entidadeNova.setItem_solicitacao(stmt.getObject(37) == null ? null : stmt.getLong(37));
			entidadeNova.setTrancado_calculo(stmt.getString(38));
			entidadeNova.setGrupo(stmt.getString(39));
			entidadeNova.setMatricula(stmt.getString(40));
			entidadeNova.setFl_field_01(stmt.getString(41));
			entidadeNova.setFl_field_02(stmt.getString(42));
			entidadeNova.setFl_field_03(stmt.getString(43));
			entidadeNova.setFl_field_04(stmt.getString(44));
			entidadeNova.setFl_field_05(stmt.getString(45));
			entidadeNova.setFl_field_06(stmt.getString(46));
			entidadeNova.setFl_field_07(stmt.getString(47));
			entidadeNova.setFl_field_08(stmt.getString(48));
			entidadeNova.setFl_field_09(stmt.getString(49));
			entidadeNova.setFl_field_10(stmt.getString(50));
			// divida_orig is read with a getObject guard, so a null returned by the procedure
			// keeps the row without a parent debit.
			entidadeNova.setDivida_orig(stmt.getObject(51) == null ? null : stmt.getLong(51));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}
	
	/**
	 * Calls a_APoU_LY_LANC_DEBITO with the same 51-parameter old-then-new layout as executePrU,
	 * but reads back only the message. Neither entity is changed. Returns null when existeEP
	 * reports the procedure absent.
	 */
	@Override
	protected String executePoU(Ly_lanc_debito entidadeNova, Ly_lanc_debito entidadeVelha) {
		if(!existeEP("a_APoU_LY_LANC_DEBITO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Old values occupy 2 to 26 and new values 27 to 51, exactly as in executePrU. All of them
		// are input only here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LANC_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1, null );
			stmt.setBigDecimal( 2, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
			stmt.setString( 3, entidadeVelha.getCodigo_lanc());
			stmt.setString( 4, entidadeVelha.getAluno());
			stmt.setBigDecimal( 5, entidadeVelha.getAno_ref() != null ? new BigDecimal(entidadeVelha.getAno_ref()) : null);
			stmt.setBigDecimal( 6, entidadeVelha.getPeriodo_ref() != null ? new BigDecimal(entidadeVelha.getPeriodo_ref()) : null);
			stmt.setTimestamp( 7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal( 8, entidadeVelha.getValor());
			stmt.setBigDecimal( 9, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()) : null);
			stmt.setString( 10, entidadeVelha.getDescricao());
			stmt.setBigDecimal( 11, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao()) : null);
			stmt.setBigDecimal( 12, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao()) : null);
			stmt.setString( 13, entidadeVelha.getTrancado_calculo());
			stmt.setString( 14, entidadeVelha.getGrupo());
			stmt.setString( 15, entidadeVelha.getMatricula());
			stmt.setString( 16, entidadeVelha.getFl_field_01());
			stmt.setString( 17, entidadeVelha.getFl_field_02());
			stmt.setString( 18, entidadeVelha.getFl_field_03());
			stmt.setString( 19, entidadeVelha.getFl_field_04());
			stmt.setString( 20, entidadeVelha.getFl_field_05());
			stmt.setString( 21, entidadeVelha.getFl_field_06());
			stmt.setString( 22, entidadeVelha.getFl_field_07());
			stmt.setString( 23, entidadeVelha.getFl_field_08());
			stmt.setString( 24, entidadeVelha.getFl_field_09());
			stmt.setString( 25, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal( 26, entidadeVelha.getDivida_orig() != null ? new BigDecimal(entidadeVelha.getDivida_orig()) : null);
			stmt.setBigDecimal( 27, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
			stmt.setString( 28, entidadeNova.getCodigo_lanc());
			stmt.setString( 29, entidadeNova.getAluno());
			stmt.setBigDecimal( 30, entidadeNova.getAno_ref() != null ? new BigDecimal(entidadeNova.getAno_ref()) : null);
			stmt.setBigDecimal( 31, entidadeNova.getPeriodo_ref() != null ? new BigDecimal(entidadeNova.getPeriodo_ref()) : null);
			stmt.setTimestamp( 32, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setBigDecimal( 33, entidadeNova.getValor());
			stmt.setBigDecimal( 34, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()) : null);
			stmt.setString( 35, entidadeNova.getDescricao());
			stmt.setBigDecimal( 36, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao()) : null);
			stmt.setBigDecimal( 37, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao()) : null);
			stmt.setString( 38, entidadeNova.getTrancado_calculo());
			stmt.setString( 39, entidadeNova.getGrupo());
			stmt.setString( 40, entidadeNova.getMatricula());
			stmt.setString( 41, entidadeNova.getFl_field_01());
			stmt.setString( 42, entidadeNova.getFl_field_02());
			stmt.setString( 43, entidadeNova.getFl_field_03());
			stmt.setString( 44, entidadeNova.getFl_field_04());
			stmt.setString( 45, entidadeNova.getFl_field_05());
			stmt.setString( 46, entidadeNova.getFl_field_06());
			stmt.setString( 47, entidadeNova.getFl_field_07());
			stmt.setString( 48, entidadeNova.getFl_field_08());
			stmt.setString( 49, entidadeNova.getFl_field_09());
			stmt.setString( 50, entidadeNova.getFl_field_10());
			stmt.setBigDecimal( 51, entidadeNova.getDivida_orig() != null ? new BigDecimal(entidadeNova.getDivida_orig()) : null);
			// Only the message slot is registered, so this procedure can report text but cannot
			// alter either entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
		    erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}
	
	/**
	 * Calls a_APrD_LY_LANC_DEBITO with the row being removed and, like executePrI, registers all
	 * 26 parameters and copies every returned column back into the entity. Returns the message
	 * from parameter 1, or null when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePrD(Ly_lanc_debito entidade) {
		if(!existeEP("a_APrD_LY_LANC_DEBITO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LANC_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1, null );
			stmt.setBigDecimal( 2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString( 3, entidade.getCodigo_lanc());
			stmt.setString( 4, entidade.getAluno());
			stmt.setBigDecimal( 5, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal( 6, entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setTimestamp( 7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal( 8, entidade.getValor());
			stmt.setBigDecimal( 9, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString( 10, entidade.getDescricao());
			stmt.setBigDecimal( 11, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal( 12, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString( 13, entidade.getTrancado_calculo());
			stmt.setString( 14, entidade.getGrupo());
			stmt.setString( 15, entidade.getMatricula());
			stmt.setString( 16, entidade.getFl_field_01());
			stmt.setString( 17, entidade.getFl_field_02());
			stmt.setString( 18, entidade.getFl_field_03());
			stmt.setString( 19, entidade.getFl_field_04());
			stmt.setString( 20, entidade.getFl_field_05());
			stmt.setString( 21, entidade.getFl_field_06());
			stmt.setString( 22, entidade.getFl_field_07());
			stmt.setString( 23, entidade.getFl_field_08());
			stmt.setString( 24, entidade.getFl_field_09());
			stmt.setString( 25, entidade.getFl_field_10());
			stmt.setBigDecimal( 26, entidade.getDivida_orig() != null ? new BigDecimal(entidade.getDivida_orig()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// The registrations mirror executePrI index for index, so the two methods must change
			// together when a column is added or moved.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.execute();
		    erro = stmt.getString(1);
		
		    // The entity passed in for removal is overwritten with the procedure's values.
		    // lanc_deb comes back as 0 if the procedure returns SQL NULL, because getLong is read
		    // without a getObject guard.
		    entidade.setLanc_deb(stmt.getLong(2));
		    entidade.setCodigo_lanc(stmt.getString(3));
		    entidade.setAluno(stmt.getString(4));
		    entidade.setAno_ref(stmt.getShort(5));
		    entidade.setPeriodo_ref(stmt.getByte(6));
		    entidade.setData(stmt.getTimestamp(7));
		    entidade.setValor(stmt.getBigDecimal(8));
		    entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
		    entidade.setDescricao(stmt.getString(10));
		    entidade.setSolicitacao(stmt.getObject(11) == null ? null : stmt.getLong(11));
		    entidade.setItem_solicitacao(stmt.getObject(12) == null ? null : stmt.getLong(12));
		    entidade.setTrancado_calculo(stmt.getString(13));
		    entidade.setGrupo(stmt.getString(14));
		    entidade.setMatricula(stmt.getString(15));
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
		    entidade.setDivida_orig(stmt.getObject(26) == null ? null : stmt.getLong(26));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}
	
	/**
	 * Calls a_APoD_LY_LANC_DEBITO with the removed row's 25 columns as input only and returns the
	 * message from parameter 1. The entity is left untouched, and the result is null when existeEP
	 * reports the procedure absent.
	 */
	@Override
	protected String executePoD(Ly_lanc_debito entidade) {
		if(!existeEP("a_APoD_LY_LANC_DEBITO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LANC_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString( 1, null );
			stmt.setBigDecimal( 2, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString( 3, entidade.getCodigo_lanc());
			stmt.setString( 4, entidade.getAluno());
			stmt.setBigDecimal( 5, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal( 6, entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setTimestamp( 7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal( 8, entidade.getValor());
			stmt.setBigDecimal( 9, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString( 10, entidade.getDescricao());
			stmt.setBigDecimal( 11, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao()) : null);
			stmt.setBigDecimal( 12, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao()) : null);
			stmt.setString( 13, entidade.getTrancado_calculo());
			stmt.setString( 14, entidade.getGrupo());
			stmt.setString( 15, entidade.getMatricula());
			stmt.setString( 16, entidade.getFl_field_01());
			stmt.setString( 17, entidade.getFl_field_02());
			stmt.setString( 18, entidade.getFl_field_03());
			stmt.setString( 19, entidade.getFl_field_04());
			stmt.setString( 20, entidade.getFl_field_05());
			stmt.setString( 21, entidade.getFl_field_06());
			stmt.setString( 22, entidade.getFl_field_07());
			stmt.setString( 23, entidade.getFl_field_08());
			stmt.setString( 24, entidade.getFl_field_09());
			stmt.setString( 25, entidade.getFl_field_10());
			stmt.setBigDecimal( 26, entidade.getDivida_orig() != null ? new BigDecimal(entidade.getDivida_orig()) : null);
			// Only parameter 1 is registered as out, matching executePoI and executePoU.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
		    erro = stmt.getString(1);
		
		} catch (SQLException e) {
			// Either branch throws TechneApplicationException with the driver's message, as in the
			// other five procedure methods.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}
}
