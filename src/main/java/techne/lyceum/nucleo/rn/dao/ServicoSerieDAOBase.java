/*
 * Holds the shared persistence rules for rows of LY_SERIE, each identified by curso, turno,
 * curriculo and serie. It overrides ServicoDAO's hooks: field checks for required values and
 * maximum lengths, a primary-key existence check, lookups that the referenced curriculo and
 * servico exist, and blocking queries that refuse a removal while child tables still hold the same
 * four-part key. Six methods call optional database procedures by positional parameters. The three
 * that take a status slot plus every column also copy the procedure's returned values back into
 * the entity. The other three only return the status text. Every user-facing failure message goes
 * through getErrorMessage, which prefers text from MensagemLyceum and falls back to built-in
 * Portuguese text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_serie;

/**
 * Abstract base typed on Ly_serie, so every entity argument below is that class. The class has no
 * fields: each method works only from its arguments, the repository returned by getRepositorio()
 * and existeEP. A subclass can therefore call or override any single check without hidden state to
 * keep in step. Every validation method signals failure by throwing LyceumException with a
 * resolved message. Validation methods never return a status.
 */
public abstract class ServicoSerieDAOBase extends ServicoDAO<Ly_serie> {


	/**
	 * Table name handed to the ServicoDAO machinery. The reference queries further down search
	 * child tables for rows that point at a row of this same table through its four key columns.
	 */
	public String getTabela() {
		return "LY_SERIE";
	}

	/**
	 * Builds a new list of 28 column descriptors on every call, so a caller may change the result
	 * without affecting later calls. The list order (CURSO first, FL_FIELD_10 last) matches the
	 * procedure parameter layout used further down. The column at list index i sits at call
	 * position i + 2, for example SERIE at index 3 goes to position 5.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		// Each descriptor carries exactly three keys: nomeColuna (the database column), tipoColuna
		// (a type label such as T_CODIGO) and tamanhoColuna (an integer size). The 20 given here
		// for CURSO is the same limit that validarTamanhoCampos enforces on getCurso().
		DataMap curso = new DataMap();
		curso.put("nomeColuna","CURSO");
		curso.put("tipoColuna","T_CODIGO");
		curso.put("tamanhoColuna",20);
		listaColunas.add(curso);

		DataMap turno = new DataMap();
		turno.put("nomeColuna","TURNO");
		turno.put("tipoColuna","T_CODIGO");
		turno.put("tamanhoColuna",20);
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna","CURRICULO");
		curriculo.put("tipoColuna","T_CODIGO");
		curriculo.put("tamanhoColuna",20);
		listaColunas.add(curriculo);

		// For numeric columns the size counts characters of the printed value. This is how
		// validarTamanhoCampos applies it: SERIE's 3 lets 999 pass, while 1000 has four characters
		// and is rejected.
		DataMap serie = new DataMap();
		serie.put("nomeColuna","SERIE");
		serie.put("tipoColuna","T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna",3);
		listaColunas.add(serie);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFALARGE");
		descricao.put("tamanhoColuna",100);
		listaColunas.add(descricao);

		DataMap servico = new DataMap();
		servico.put("nomeColuna","SERVICO");
		servico.put("tipoColuna","T_CODIGO");
		servico.put("tamanhoColuna",20);
		listaColunas.add(servico);

		DataMap servico_cred = new DataMap();
		servico_cred.put("nomeColuna","SERVICO_CRED");
		servico_cred.put("tipoColuna","T_CODIGO");
		servico_cred.put("tamanhoColuna",20);
		listaColunas.add(servico_cred);

		DataMap atlz_max_discip = new DataMap();
		atlz_max_discip.put("nomeColuna","ATLZ_MAX_DISCIP");
		atlz_max_discip.put("tipoColuna","T_NUMERO_PEQUENO");
		atlz_max_discip.put("tamanhoColuna",3);
		listaColunas.add(atlz_max_discip);

		DataMap complemento1 = new DataMap();
		complemento1.put("nomeColuna","COMPLEMENTO1");
		complemento1.put("tipoColuna","T_ALFA_HUGE");
		complemento1.put("tamanhoColuna",255);
		listaColunas.add(complemento1);

		DataMap complemento2 = new DataMap();
		complemento2.put("nomeColuna","COMPLEMENTO2");
		complemento2.put("tipoColuna","T_ALFA_HUGE");
		complemento2.put("tamanhoColuna",255);
		listaColunas.add(complemento2);

		DataMap idade_minima = new DataMap();
		idade_minima.put("nomeColuna","IDADE_MINIMA");
		idade_minima.put("tipoColuna","T_NUMERO");
		idade_minima.put("tamanhoColuna",10);
		listaColunas.add(idade_minima);

		DataMap dia_aniv = new DataMap();
		dia_aniv.put("nomeColuna","DIA_ANIV");
		dia_aniv.put("tipoColuna","T_NUMERO");
		dia_aniv.put("tamanhoColuna",10);
		listaColunas.add(dia_aniv);

		DataMap mes_aniv = new DataMap();
		mes_aniv.put("nomeColuna","MES_ANIV");
		mes_aniv.put("tipoColuna","T_NUMERO");
		mes_aniv.put("tamanhoColuna",10);
		listaColunas.add(mes_aniv);

		// A one-character column typed T_SIMNAO. validarTamanhoCampos rejects any getConsolidada()
		// longer than 1. The procedures bind this column as CHAR, unlike the other text columns,
		// which are bound as VARCHAR.
		DataMap consolidada = new DataMap();
		consolidada.put("nomeColuna","CONSOLIDADA");
		consolidada.put("tipoColuna","T_SIMNAO");
		consolidada.put("tamanhoColuna",1);
		listaColunas.add(consolidada);

		// STAMP_ATUALIZACAO uses the lowercase type label datetime while DT_EXTINCAO uses T_DATA,
		// but both have size 23. The procedures exchange both of them as TIMESTAMP.
		// validarTamanhoCampos has no check for either date column.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna","STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna","datetime");
		stamp_atualizacao.put("tamanhoColuna",23);
		listaColunas.add(stamp_atualizacao);

		DataMap dt_extincao = new DataMap();
		dt_extincao.put("nomeColuna","DT_EXTINCAO");
		dt_extincao.put("tipoColuna","T_DATA");
		dt_extincao.put("tamanhoColuna",23);
		listaColunas.add(dt_extincao);

		DataMap resumo = new DataMap();
		resumo.put("nomeColuna","RESUMO");
		resumo.put("tipoColuna","T_ALFAEXTRALARGE");
		resumo.put("tamanhoColuna",2000);
		listaColunas.add(resumo);

		DataMap objetivo = new DataMap();
		objetivo.put("nomeColuna","OBJETIVO");
		objetivo.put("tipoColuna","T_ALFAEXTRALARGE");
		objetivo.put("tamanhoColuna",2000);
		listaColunas.add(objetivo);

		// The ten FL_FIELD columns share one shape: T_ALFAEXTRALARGE with size 2000. The same
		// limit applies to RESUMO and OBJETIVO and is checked field by field in
		// validarTamanhoCampos.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna","FL_FIELD_01");
		fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna","FL_FIELD_02");
		fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna","FL_FIELD_03");
		fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna","FL_FIELD_04");
		fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna","FL_FIELD_05");
		fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna","FL_FIELD_06");
		fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna","FL_FIELD_07");
		fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna","FL_FIELD_08");
		fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna","FL_FIELD_09");
		fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna","FL_FIELD_10");
		fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_10);


		// Returns the 28 descriptors added above, in insertion order.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it first asks MensagemLyceum. When
	 * the answer differs from the key, it returns that answer, and a null answer also counts as
	 * different and is returned as is. When the answer equals the key itself, the method returns
	 * the built-in text of that branch. A key that matches no branch is returned unchanged. chave
	 * must not be null because chave.equals is called directly; every caller here passes a literal
	 * or a built key.
	 */
	public String getErrorMessage(String chave) {
		// Worked case: if MensagemLyceum.get on this key returns the same key string, the test
		// fails and "Campo curso não informado." is returned. If it returns a configured
		// translation, that translation is returned instead. MensagemLyceum.get is called twice on
		// a hit, once to compare and once to return.
		if (chave.equals("lyceum.ly_serie.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curriculo não informado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo serie não informado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo descricao não informado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo servico não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.servico_cred.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo servico_cred não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.atlz_max_discip.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo atlz_max_discip não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.complemento1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo complemento1 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.complemento2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo complemento2 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.idade_minima.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo idade_minima não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.dia_aniv.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo dia_aniv não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.mes_aniv.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo mes_aniv não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.consolidada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo consolidada não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.resumo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo resumo não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.objetivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo objetivo não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_01 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_02 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_03 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_04 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_05 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_06 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_07 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_08 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_09 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo fl_field_10 não permitido.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.serie.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Serie não cadastrado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.serie.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Serie já cadastrado.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.serie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curriculo associado a Serie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.serie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curriculo associado a Serie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.serie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TabelaServicos associado a Serie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.serie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TabelaServicos associado a Serie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.ajustecobcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.ajustecobcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a AjusteCobCurso.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.alunoreclassificacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a AlunoReclassificacao.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.alunoreclassificacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a AlunoReclassificacao.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.alunoreclassificacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a AlunoReclassificacao.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.alunoreclassificacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a AlunoReclassificacao.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.conselhoclasse")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a ConselhoClasse.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.conselhoclasse")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a ConselhoClasse.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.aluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a Aluno.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.aluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a Aluno.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.alunoserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a AlunoSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.alunoserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a AlunoSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.bancoprematrserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a BancoPrematrSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.bancoprematrserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a BancoPrematrSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.curriculocontrato")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a CurriculoContrato.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.curriculocontrato")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a CurriculoContrato.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a GradeSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.gradeserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a GradeSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.grade")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a Grade.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.grade")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a Grade.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.grade")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a Grade.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.grade")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a Grade.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.gradeeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a GradeEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.gradeeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a GradeEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.graeletanoper")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a GraEletAnoPer.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.graeletanoper")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a GraEletAnoPer.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.gradeeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a GradeEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.gradeeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a GradeEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.grupoeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a GrupoEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.grupoeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a GrupoEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a HorOper.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.horoper")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a HorOper.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.planopagtopadesp")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a PlanoPagtoPadEsp.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.planopagtopadesp")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a PlanoPagtoPadEsp.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.prematgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a Prematgrade.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.prematgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a Prematgrade.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.responsavelserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a ResponsavelSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.responsavelserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a ResponsavelSerie.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.seriegrpeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a SerieGrpEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.seriegrpeletivas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a SerieGrpEletivas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.relatorioavaliacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a RelatorioAvaliacao.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.relatorioavaliacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a RelatorioAvaliacao.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.seriesufixo")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a SerieSufixo.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.seriesufixo")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a SerieSufixo.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.tipoocorservico")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a TipoOcorServico.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.tipoocorservico")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a TipoOcorServico.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.remocao.nao.permitida.existe.serie.associado.a.unidadeensinonotas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Serie associado a UnidadeEnsinoNotas.";
		} else if (chave.equals("lyceum.ly_serie.cadastro.alteracao.nao.permitida.existe.serie.associado.a.unidadeensinonotas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Serie associado a UnidadeEnsinoNotas.";

		}
		// Fallback for any key not listed above: the caller gets the key text itself as the
		// message, without MensagemLyceum being consulted.
		return chave;
	}

	/**
	 * Enforces the five required values in a fixed order: curso, turno, curriculo, serie,
	 * descricao. It throws at the first one for which Validacoes.ehNullOuVazio returns true, so
	 * only one missing field is reported per call. validaIdentity is accepted to match the calling
	 * pattern in validarCampos, but no check in the body reads it.
	 */
	protected void validarNull(Ly_serie entidade, boolean validaIdentity) {
		// Curso, turno and curriculo are three of the four key parts that the foreign-key and
		// reference queries bind. They are checked before any length rule, so an empty curso
		// reports "not informed" rather than a size error.
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.campo.curriculo.nao.informado"));
		}
		// serie is numeric (getSerie().toString() is used later), so this is the check that stops
		// a missing serie before any procedure call. In executePrI the value goes through
		// shortValue() only after a null test.
		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.campo.serie.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Checks each field against the size in getDefinicaoColunas and throws for the first field
	 * over its limit, in column order. Null values are skipped here, so this method never rejects
	 * a missing value; validarNull handles required fields. STAMP_ATUALIZACAO and DT_EXTINCAO are
	 * not checked.
	 */
	protected void validarTamanhoCampos(Ly_serie entidade) {
		// Strings are measured with String.length(), which counts UTF-16 units. A 21-character
		// curso fails and one of exactly 20 passes.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		// Numeric fields are measured by the length of toString(), so a minus sign counts. serie
		// 999 ("999") and -99 ("-99") pass. serie 1000 ("1000") and -100 ("-100") are rejected as
		// too long.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getServico_cred() != null && entidade.getServico_cred().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.servico_cred.nao.permitido"));
		}
		// atlz_max_discip is measured the same way as serie, with a limit of three printed
		// characters. The procedures later pass it through shortValue(), so it shares the
		// short-integer handling of serie.
		if (entidade.getAtlz_max_discip() != null && entidade.getAtlz_max_discip().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.atlz_max_discip.nao.permitido"));
		}
		if (entidade.getComplemento1() != null && entidade.getComplemento1().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.complemento1.nao.permitido"));
		}
		if (entidade.getComplemento2() != null && entidade.getComplemento2().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.complemento2.nao.permitido"));
		}
		// Long fields get a 10-character limit on their printed form. For idade_minima, 9999999999
		// (ten digits) passes and 10000000000 fails. A negative value has one digit fewer
		// available: -999999999 passes and -1000000000 fails.
		if (entidade.getIdade_minima() != null && entidade.getIdade_minima().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.idade_minima.nao.permitido"));
		}
		if (entidade.getDia_aniv() != null && entidade.getDia_aniv().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.dia_aniv.nao.permitido"));
		}
		if (entidade.getMes_aniv() != null && entidade.getMes_aniv().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.mes_aniv.nao.permitido"));
		}
		// With a maximum length of 1, an empty string also passes here. What values CONSOLIDADA
		// may hold beyond its length is not checked in this class.
		if (entidade.getConsolidada() != null && entidade.getConsolidada().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.consolidada.nao.permitido"));
		}
		// RESUMO, OBJETIVO and FL_FIELD_01 to FL_FIELD_10 all stop at 2000 characters. A
		// 2000-character value passes and 2001 fails, and each field raises its own message key.
		if (entidade.getResumo() != null && entidade.getResumo().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.resumo.nao.permitido"));
		}
		if (entidade.getObjetivo() != null && entidade.getObjetivo().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.objetivo.nao.permitido"));
		}
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Picks which entity snapshot to validate from the operation. Insertion validates only the new
	 * entity. Removal validates only the old one. Update validates both, the new one first. For
	 * any other operacao value nothing is checked. The entity each branch uses must be non-null,
	 * because validarNull calls its getters directly.
	 */
	@Override
	protected void validarCampos(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the stored row is validated, so a removal can fail with a "not informed"
			// or size message when the old snapshot lacks a key part. validarReferencias needs
			// those key parts to build its child queries.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new values are checked before the old ones. When both snapshots break a rule,
			// the message shown describes the new data.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms key existence through getRepositorio().existePK with Ly_serie.class. Removal
	 * demands an existing key. Update demands that a non-null new key exists. Insertion forbids a
	 * non-null key that already exists. Each failure throws with one of the two messages
	 * "nao.cadastrado" or "ja.cadastrado".
	 */
	@Override
	protected void validarPrimaryKey(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A null key on removal is refused outright with "nao.cadastrado", before the
			// repository is asked. A non-null key is then looked up, and a false from existePK
			// raises the same message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_serie.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.serie.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update only the new snapshot's key is looked up. If an update moves curso from
			// "A" to "B", the check looks for the row under "B", and fails when no row has that
			// key. A null new key passes without a lookup.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_serie.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.serie.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// A null key on insertion passes here. Only a key that existePK reports as already
			// stored throws "ja.cadastrado".
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_serie.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_serie.cadastro.serie.ja.cadastrado"));
		}
	}


	/**
	 * Verifies that the curriculo named by the row exists in LY_CURRICULO under the same turno,
	 * curso and curriculo. It runs for insertion and update only and returns quietly in every
	 * other case. On update, entidadeVelha must be non-null, because its getters are compared with
	 * the new values.
	 */
	protected void validarForeignKeyFkLySerieCurriculoLyCurri(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the three lookup values is null there is nothing to match, and the method
			// returns without querying. Rejecting a missing value is left to validarNull.
			if (entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null) return;
			// Unchanged reference on update: nothing to check
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))) return;
			// SELECT DISTINCT 1 only tells whether a matching row exists. The three values are
			// bound as named parameters, so no entity text is spliced into the SQL.
			String query   = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE " +
				" LY_CURRICULO.TURNO = :turno " +
				" AND " +
				" LY_CURRICULO.CURSO = :curso " +
				" AND " +
				" LY_CURRICULO.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeNova.getTurno());
			 
			params.put("curso", entidadeNova.getCurso());
			 
			params.put("curriculo", entidadeNova.getCurriculo());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.serie").toString()));
			}
		}
	}
	/**
	 * Same pattern as the curriculo check, for a single column. It confirms that a non-null
	 * SERVICO exists in LY_TABELA_SERVICOS on insertion or update. SERVICO_CRED is not looked up
	 * by this method.
	 */
	protected void validarForeignKeyFkLySerieServicoDLyTabel(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null servico is allowed, since SERVICO is not among the required fields in
			// validarNull. No lookup is made in that case.
			if (entidadeNova.getServico() == null) return;
			// Unchanged reference on update: nothing to check
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getServico().equals(entidadeVelha.getServico())) return;
			String query   = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE " +
				" LY_TABELA_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<>();

			params.put("servico", entidadeNova.getServico());
			// A missing servico row raises the tabelaservicos message built from the operation.
			// For example, an update whose servico changes to a code absent from
			// LY_TABELA_SERVICOS reports the alteracao.nao.permitida.nao.existe.tabelaservicos
			// key.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tabelaservicos.associado.a.serie").toString()));
			}
		}
	}
	/**
	 * Runs the curriculo lookup before the servico lookup. A row that fails both reports only the
	 * curriculo message, because the first failure throws.
	 */
	@Override
	protected void validarForeignKey(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLySerieCurriculoLyCurri(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLySerieServicoDLyTabel(entidadeVelha,entidadeNova,operacao);
	}
	

	/**
	 * This and every validarReference method below act only on removal and do nothing for
	 * insertion or update. Each asks whether one child table still has a row matching the deleted
	 * row's curso, turno, curriculo and serie. If so, it throws a
	 * "remocao.nao.permitida.existe.serie.associado.a.<child>" message built from the operation.
	 */
	protected void validarReferenceFkAjCobCurSerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_CURSO WHERE " +
				" LY_AJUSTE_COB_CURSO.TURNO = :turno " +
				" AND " +
				" LY_AJUSTE_COB_CURSO.CURSO = :curso " +
				" AND " +
				" LY_AJUSTE_COB_CURSO.SERIE = :serie " +
				" AND " +
				" LY_AJUSTE_COB_CURSO.CURRICULO = :curriculo ";
			// All four values come from entidadeVelha, the stored row about to be removed.
			// entidadeNova is not read, so removal callers may pass null for it. A null part binds
			// SQL NULL, which an equality test does not match.
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			// Here a true result is the failure case, the reverse of the foreign-key methods.
			// Finding at least one child row blocks the removal.
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.ajustecobcurso").toString()));
			}
		}
	}

	/**
	 * Checks LY_ALUNO_RECLASSIFICACAO on its current-placement columns (TURNO, CURRICULO, SERIE,
	 * CURSO). The next method checks the same table on its *_ORIGINAL columns, and both report the
	 * same alunoreclassificacao message, so the text does not say which set of columns matched.
	 */
	protected void validarReferenceFkAlunoReclassCurso(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_ALUNO_RECLASSIFICACAO WHERE " +
				" LY_ALUNO_RECLASSIFICACAO.TURNO = :turno " +
				" AND " +
				" LY_ALUNO_RECLASSIFICACAO.CURRICULO = :curriculo " +
				" AND " +
				" LY_ALUNO_RECLASSIFICACAO.SERIE = :serie " +
				" AND " +
				" LY_ALUNO_RECLASSIFICACAO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.alunoreclassificacao").toString()));
			}
		}
	}

	/**
	 * Matches the row against CURSO_ORIGINAL, TURNO_ORIGINAL, CURRICULO_ORIGINAL and
	 * SERIE_ORIGINAL. A reclassified student whose original placement was this serie still blocks
	 * the removal, even after being moved elsewhere.
	 */
	protected void validarReferenceFkAlunoReclassCursoOrig(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_ALUNO_RECLASSIFICACAO WHERE " +
				" LY_ALUNO_RECLASSIFICACAO.SERIE_ORIGINAL = :serie " +
				" AND " +
				" LY_ALUNO_RECLASSIFICACAO.CURSO_ORIGINAL = :curso " +
				" AND " +
				" LY_ALUNO_RECLASSIFICACAO.TURNO_ORIGINAL = :turno " +
				" AND " +
				" LY_ALUNO_RECLASSIFICACAO.CURRICULO_ORIGINAL = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.alunoreclassificacao").toString()));
			}
		}
	}

	protected void validarReferenceFkConsClasseSerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE " +
				" LY_CONSELHO_CLASSE.CURRICULO = :curriculo " +
				" AND " +
				" LY_CONSELHO_CLASSE.TURNO = :turno " +
				" AND " +
				" LY_CONSELHO_CLASSE.CURSO = :curso " +
				" AND " +
				" LY_CONSELHO_CLASSE.SERIE = :serie ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.conselhoclasse").toString()));
			}
		}
	}

	/**
	 * Checks LY_ALUNO directly on TURNO, CURSO, CURRICULO and SERIE. Any student record currently
	 * placed in this serie prevents deleting it.
	 */
	protected void validarReferenceFkLyAlunoSerieAluLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " +
				" LY_ALUNO.TURNO = :turno " +
				" AND " +
				" LY_ALUNO.CURSO = :curso " +
				" AND " +
				" LY_ALUNO.CURRICULO = :curriculo " +
				" AND " +
				" LY_ALUNO.SERIE = :serie ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * In LY_ALUNO_SERIE the serie is compared with SERIE_ANT, not a column named SERIE. Only rows
	 * recording this serie in that column block the removal.
	 */
	protected void validarReferenceFkLyAlunoSerAluLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_ALUNO_SERIE WHERE " +
				" LY_ALUNO_SERIE.TURNO = :turno " +
				" AND " +
				" LY_ALUNO_SERIE.CURSO = :curso " +
				" AND " +
				" LY_ALUNO_SERIE.CURRICULO = :curriculo " +
				" AND " +
				" LY_ALUNO_SERIE.SERIE_ANT = :serie ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.alunoserie").toString()));
			}
		}
	}

	protected void validarReferenceFkLyBancoSerieBanLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_BANCO_PREMATR_SERIE WHERE " +
				" LY_BANCO_PREMATR_SERIE.CURSO = :curso " +
				" AND " +
				" LY_BANCO_PREMATR_SERIE.SERIE = :serie " +
				" AND " +
				" LY_BANCO_PREMATR_SERIE.TURNO = :turno " +
				" AND " +
				" LY_BANCO_PREMATR_SERIE.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.bancoprematrserie").toString()));
			}
		}
	}

	protected void validarReferenceFkLyCurriCurriculoLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_CURRICULO_CONTRATO WHERE " +
				" LY_CURRICULO_CONTRATO.CURSO = :curso " +
				" AND " +
				" LY_CURRICULO_CONTRATO.SERIE = :serie " +
				" AND " +
				" LY_CURRICULO_CONTRATO.TURNO = :turno " +
				" AND " +
				" LY_CURRICULO_CONTRATO.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.curriculocontrato").toString()));
			}
		}
	}

	protected void validarReferenceFkLyGradeGradeSerLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE " +
				" LY_GRADE_SERIE.TURNO = :turno " +
				" AND " +
				" LY_GRADE_SERIE.CURSO = :curso " +
				" AND " +
				" LY_GRADE_SERIE.CURRICULO = :curriculo " +
				" AND " +
				" LY_GRADE_SERIE.SERIE = :serie ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.gradeserie").toString()));
			}
		}
	}

	/**
	 * Checks LY_GRADE with the serie bound to SERIE_PREREQ. The method that follows checks
	 * LY_GRADE again with SERIE_IDEAL. Both raise the same "grade" message, so a failure does not
	 * say which of the two columns matched.
	 */
	protected void validarReferenceFkLyGradeReqSerieLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRADE WHERE " +
				" LY_GRADE.SERIE_PREREQ = :serie " +
				" AND " +
				" LY_GRADE.CURSO = :curso " +
				" AND " +
				" LY_GRADE.CURRICULO = :curriculo " +
				" AND " +
				" LY_GRADE.TURNO = :turno ";
			Map<String, Object> params = new HashMap<>();

			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.grade").toString()));
			}
		}
	}

	/**
	 * Second LY_GRADE query, this time on SERIE_IDEAL. With validarReferencias calling both, a
	 * grade row referencing the serie in either column blocks the removal.
	 */
	protected void validarReferenceFkLyGradeSerieGraLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRADE WHERE " +
				" LY_GRADE.CURRICULO = :curriculo " +
				" AND " +
				" LY_GRADE.TURNO = :turno " +
				" AND " +
				" LY_GRADE.SERIE_IDEAL = :serie " +
				" AND " +
				" LY_GRADE.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.grade").toString()));
			}
		}
	}

	/**
	 * LY_GRADE_ELETIVAS is checked twice: here on SERIE_IDEAL and further down on SERIE_PREREQ.
	 * Both share the gradeeletivas message.
	 */
	protected void validarReferenceFkLyGradeSerieIdeLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRADE_ELETIVAS WHERE " +
				" LY_GRADE_ELETIVAS.SERIE_IDEAL = :serie " +
				" AND " +
				" LY_GRADE_ELETIVAS.CURSO = :curso " +
				" AND " +
				" LY_GRADE_ELETIVAS.CURRICULO = :curriculo " +
				" AND " +
				" LY_GRADE_ELETIVAS.TURNO = :turno ";
			Map<String, Object> params = new HashMap<>();

			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.gradeeletivas").toString()));
			}
		}
	}

	/**
	 * Checks LY_GRA_ELET_ANO_PER on SERIE_IDEAL together with the other three key parts, and
	 * reports the graeletanoper message when a row matches.
	 */
	protected void validarReferenceFkLyGradeSerieLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRA_ELET_ANO_PER WHERE " +
				" LY_GRA_ELET_ANO_PER.CURRICULO = :curriculo " +
				" AND " +
				" LY_GRA_ELET_ANO_PER.SERIE_IDEAL = :serie " +
				" AND " +
				" LY_GRA_ELET_ANO_PER.TURNO = :turno " +
				" AND " +
				" LY_GRA_ELET_ANO_PER.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.graeletanoper").toString()));
			}
		}
	}

	/**
	 * Matches LY_GRADE_ELETIVAS on SERIE_PREREQ, so an elective listing this serie as a
	 * prerequisite blocks deleting the serie.
	 */
	protected void validarReferenceFkLyGradeSeriePreLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRADE_ELETIVAS WHERE " +
				" LY_GRADE_ELETIVAS.TURNO = :turno " +
				" AND " +
				" LY_GRADE_ELETIVAS.CURSO = :curso " +
				" AND " +
				" LY_GRADE_ELETIVAS.SERIE_PREREQ = :serie " +
				" AND " +
				" LY_GRADE_ELETIVAS.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.gradeeletivas").toString()));
			}
		}
	}

	protected void validarReferenceFkLyGrupoSerieGruLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_GRUPO_ELETIVAS WHERE " +
				" LY_GRUPO_ELETIVAS.CURRICULO = :curriculo " +
				" AND " +
				" LY_GRUPO_ELETIVAS.TURNO = :turno " +
				" AND " +
				" LY_GRUPO_ELETIVAS.CURSO = :curso " +
				" AND " +
				" LY_GRUPO_ELETIVAS.SERIE = :serie ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.grupoeletivas").toString()));
			}
		}
	}

	protected void validarReferenceFkLyHorOperLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_HOR_OPER WHERE " +
				" LY_HOR_OPER.CURSO = :curso " +
				" AND " +
				" LY_HOR_OPER.SERIE = :serie " +
				" AND " +
				" LY_HOR_OPER.TURNO = :turno " +
				" AND " +
				" LY_HOR_OPER.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.horoper").toString()));
			}
		}
	}

	protected void validarReferenceFkLyPlanoPagtoPadEspLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_PLANO_PAGTO_PAD_ESP WHERE " +
				" LY_PLANO_PAGTO_PAD_ESP.CURSO = :curso " +
				" AND " +
				" LY_PLANO_PAGTO_PAD_ESP.TURNO = :turno " +
				" AND " +
				" LY_PLANO_PAGTO_PAD_ESP.SERIE = :serie " +
				" AND " +
				" LY_PLANO_PAGTO_PAD_ESP.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<>();

			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.planopagtopadesp").toString()));
			}
		}
	}

	protected void validarReferenceFkLyPremaSeriePreLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_PREMATGRADE WHERE " +
				" LY_PREMATGRADE.CURRICULO = :curriculo " +
				" AND " +
				" LY_PREMATGRADE.TURNO = :turno " +
				" AND " +
				" LY_PREMATGRADE.SERIE = :serie " +
				" AND " +
				" LY_PREMATGRADE.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.prematgrade").toString()));
			}
		}
	}

	protected void validarReferenceFkLyRespSerieSerLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_RESPONSAVEL_SERIE WHERE " +
				" LY_RESPONSAVEL_SERIE.CURSO = :curso " +
				" AND " +
				" LY_RESPONSAVEL_SERIE.SERIE = :serie " +
				" AND " +
				" LY_RESPONSAVEL_SERIE.CURRICULO = :curriculo " +
				" AND " +
				" LY_RESPONSAVEL_SERIE.TURNO = :turno ";
			Map<String, Object> params = new HashMap<>();

			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("turno", entidadeVelha.getTurno());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.responsavelserie").toString()));
			}
		}
	}

	protected void validarReferenceFkLySerieGrpEletivasLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_SERIE_GRP_ELETIVAS WHERE " +
				" LY_SERIE_GRP_ELETIVAS.CURRICULO = :curriculo " +
				" AND " +
				" LY_SERIE_GRP_ELETIVAS.SERIE = :serie " +
				" AND " +
				" LY_SERIE_GRP_ELETIVAS.CURSO = :curso " +
				" AND " +
				" LY_SERIE_GRP_ELETIVAS.TURNO = :turno ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("turno", entidadeVelha.getTurno());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.seriegrpeletivas").toString()));
			}
		}
	}

	protected void validarReferenceFkRelatAvalSerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_RELATORIO_AVALIACAO WHERE " +
				" LY_RELATORIO_AVALIACAO.CURRICULO = :curriculo " +
				" AND " +
				" LY_RELATORIO_AVALIACAO.CURSO = :curso " +
				" AND " +
				" LY_RELATORIO_AVALIACAO.SERIE = :serie " +
				" AND " +
				" LY_RELATORIO_AVALIACAO.TURNO = :turno ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("turno", entidadeVelha.getTurno());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.relatorioavaliacao").toString()));
			}
		}
	}

	protected void validarReferenceFkSerieSufixoSerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_SERIE_SUFIXO WHERE " +
				" LY_SERIE_SUFIXO.CURRICULO = :curriculo " +
				" AND " +
				" LY_SERIE_SUFIXO.CURSO = :curso " +
				" AND " +
				" LY_SERIE_SUFIXO.SERIE = :serie " +
				" AND " +
				" LY_SERIE_SUFIXO.TURNO = :turno ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("turno", entidadeVelha.getTurno());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.seriesufixo").toString()));
			}
		}
	}

	protected void validarReferenceFkTpOcorServicoSerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE " +
				" LY_TIPO_OCOR_SERVICO.TURNO = :turno " +
				" AND " +
				" LY_TIPO_OCOR_SERVICO.CURRICULO = :curriculo " +
				" AND " +
				" LY_TIPO_OCOR_SERVICO.SERIE = :serie " +
				" AND " +
				" LY_TIPO_OCOR_SERVICO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();

			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("serie", entidadeVelha.getSerie());
			 
			params.put("curso", entidadeVelha.getCurso());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.tipoocorservico").toString()));
			}
		}
	}

	protected void validarReferenceFkUnidEnsNotaLySerie(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query   = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO_NOTAS WHERE " +
				" LY_UNIDADE_ENSINO_NOTAS.CURRICULO = :curriculo " +
				" AND " +
				" LY_UNIDADE_ENSINO_NOTAS.CURSO = :curso " +
				" AND " +
				" LY_UNIDADE_ENSINO_NOTAS.TURNO = :turno " +
				" AND " +
				" LY_UNIDADE_ENSINO_NOTAS.SERIE = :serie ";
			Map<String, Object> params = new HashMap<>();

			params.put("curriculo", entidadeVelha.getCurriculo());
			 
			params.put("curso", entidadeVelha.getCurso());
			 
			params.put("turno", entidadeVelha.getTurno());
			 
			params.put("serie", entidadeVelha.getSerie());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_serie.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.serie.associado.a.unidadeensinonotas").toString()));
			}
		}
	}

	/**
	 * Runs all 24 child checks in a fixed order and stops at the first table that still holds a
	 * matching row. A clean removal therefore costs 24 separate existence queries. A blocked one
	 * reports only the first table in this order, for example LY_AJUSTE_COB_CURSO before LY_ALUNO.
	 * Outside removal each call returns at once.
	 */
	@Override
	protected void validarReferencias(Ly_serie entidadeVelha, Ly_serie entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkAjCobCurSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoReclassCurso(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoReclassCursoOrig(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkConsClasseSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoSerieAluLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAlunoSerAluLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyBancoSerieBanLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCurriCurriculoLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeGradeSerLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeReqSerieLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeSerieGraLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeSerieIdeLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeSerieLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeSeriePreLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGrupoSerieGruLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHorOperLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoPagtoPadEspLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPremaSeriePreLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyRespSerieSerLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLySerieGrpEletivasLySerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkRelatAvalSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkSerieSufixoSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkTpOcorServicoSerie(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkUnidEnsNotaLySerie(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_SERIE with a status slot plus all 28 columns, each bound as an in/out
	 * parameter. After the call it copies every returned column back into entidade, overwriting
	 * whatever the caller had set. It returns the procedure's status text from position 1. A
	 * SQLException is rethrown as TechneApplicationException.
	 */
	@Override
	protected String executePrI(Ly_serie entidade) {
		// When existeEP reports that the procedure is not there, the method returns null before
		// touching the connection or the entity. A null result therefore means no procedure ran,
		// as opposed to a procedure that set position 1 to NULL.
		if (!existeEP("a_APrI_LY_SERIE"))
			return null;
		// The connection belongs to the repository. Only the CallableStatement is closed by
		// try-with-resources, so the connection stays open for the caller's unit of work.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Layout of the 29 placeholders: position 1 is the status, and positions 2 to 29 follow
		// the order of getDefinicaoColunas. For example, CURSO is at 2, SERIE at 5, CONSOLIDADA at
		// 15, STAMP_ATUALIZACAO at 16 and FL_FIELD_10 at 29. Adding or moving a column requires
		// changing this string, the setters and the getters together.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			// The status slot goes in as SQL NULL. It is later registered as an output and read
			// back as erro, so the procedure alone decides its value.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			// A short serie is widened to int for the BigDecimal constructor, so 12 is sent as
			// BigDecimal 12 with scale 0. A null serie is sent as SQL NULL rather than through
			// shortValue().
			stmt.setBigDecimal(5, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getServico_cred());
			stmt.setBigDecimal(9, (entidade.getAtlz_max_discip() != null) ? new BigDecimal(entidade.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(10, entidade.getComplemento1());
			stmt.setString(11, entidade.getComplemento2());
			// The Long fields idade_minima, dia_aniv and mes_aniv go through new BigDecimal(long),
			// which keeps every digit. Each is null-guarded like the short fields.
			stmt.setBigDecimal(12, (entidade.getIdade_minima() != null) ? new BigDecimal(entidade.getIdade_minima()) : null);
			stmt.setBigDecimal(13, (entidade.getDia_aniv() != null) ? new BigDecimal(entidade.getDia_aniv()) : null);
			stmt.setBigDecimal(14, (entidade.getMes_aniv() != null) ? new BigDecimal(entidade.getMes_aniv()) : null);
			stmt.setString(15, entidade.getConsolidada());
			// Dates go in as java.sql.Timestamp built from the same millisecond value as the
			// entity's date. A null date is sent as SQL NULL.
			stmt.setTimestamp(16, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(17, (entidade.getDt_extincao() != null) ? new java.sql.Timestamp(entidade.getDt_extincao().getTime()) : null);
			stmt.setString(18, entidade.getResumo());
			stmt.setString(19, entidade.getObjetivo());
			stmt.setString(20, entidade.getFl_field_01());
			stmt.setString(21, entidade.getFl_field_02());
			stmt.setString(22, entidade.getFl_field_03());
			stmt.setString(23, entidade.getFl_field_04());
			stmt.setString(24, entidade.getFl_field_05());
			stmt.setString(25, entidade.getFl_field_06());
			stmt.setString(26, entidade.getFl_field_07());
			stmt.setString(27, entidade.getFl_field_08());
			stmt.setString(28, entidade.getFl_field_09());
			stmt.setString(29, entidade.getFl_field_10());

			// Registering all 29 positions as outputs turns every column into an in/out parameter.
			// The JDBC types follow the setters: VARCHAR for text, NUMERIC for the BigDecimal
			// values, CHAR for CONSOLIDADA and TIMESTAMP for the two dates.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);

			// The outputs can only be read after execute. Reading them in the same order as the
			// columns keeps the set and get code aligned by position.
			stmt.execute();

			// erro starts as "" but is always replaced here before the only return. On failure the
			// catch throws, so the empty string is never returned.
			erro = stmt.getString(1);

			// Every column is written back into entidade, including columns the procedure did not
			// change, which come back as they were sent. A value the procedure alters here is what
			// later steps of the caller see.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			// The procedure's value for position 5 is read with getShort, and JDBC returns 0 for
			// SQL NULL there. So a null serie comes back as 0, not null. Position 9 (getShort) and
			// positions 12 to 14 (getLong) are checked first and keep null.
			entidade.setSerie((stmt.getShort(5)));
			entidade.setDescricao(stmt.getString(6));
			entidade.setServico(stmt.getString(7));
			entidade.setServico_cred(stmt.getString(8));
			// getObject is checked first so that a SQL NULL keeps atlz_max_discip null rather than
			// turning into 0. Positions 12 to 14 use the same test.
			entidade.setAtlz_max_discip(stmt.getObject(9) == null ? null : (stmt.getShort(9)));
			entidade.setComplemento1(stmt.getString(10));
			entidade.setComplemento2(stmt.getString(11));
			entidade.setIdade_minima(stmt.getObject(12) == null ? null : (stmt.getLong(12)));
			entidade.setDia_aniv(stmt.getObject(13) == null ? null : (stmt.getLong(13)));
			entidade.setMes_aniv(stmt.getObject(14) == null ? null : (stmt.getLong(14)));
			entidade.setConsolidada(stmt.getString(15));
			// Positions 16 and 17 are registered as TIMESTAMP and read with getTimestamp, so the
			// entity receives a java.sql.Timestamp. A NULL here sets the field to null, like the
			// nullable numeric positions.
			entidade.setStamp_atualizacao(stmt.getTimestamp(16));
			entidade.setDt_extincao(stmt.getTimestamp(17));
			entidade.setResumo(stmt.getString(18));
			entidade.setObjetivo(stmt.getString(19));
			entidade.setFl_field_01(stmt.getString(20));
			entidade.setFl_field_02(stmt.getString(21));
			entidade.setFl_field_03(stmt.getString(22));
			entidade.setFl_field_04(stmt.getString(23));
			entidade.setFl_field_05(stmt.getString(24));
			entidade.setFl_field_06(stmt.getString(25));
			entidade.setFl_field_07(stmt.getString(26));
			entidade.setFl_field_08(stmt.getString(27));
			entidade.setFl_field_09(stmt.getString(28));
			entidade.setFl_field_10(stmt.getString(29));
			// Returns the status from position 1, which may be null. This method does not
			// interpret it; acting on a non-null status is up to the caller.
			return erro;
		} catch (SQLException e) {
			// Both branches of the error-code test build the same TechneApplicationException from
			// e.getMessage(). Only the message is carried over, not the SQLException itself.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same 29-position layout as executePrI, but only the status at position 1 is an
	 * output. The entity is read and never modified here, and the method returns the procedure's
	 * status, or null when existeEP reports no procedure.
	 */
	@Override
	protected String executePoI(Ly_serie entidade) {
		if (!existeEP("a_APoI_LY_SERIE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setBigDecimal(5, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getServico_cred());
			stmt.setBigDecimal(9, (entidade.getAtlz_max_discip() != null) ? new BigDecimal(entidade.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(10, entidade.getComplemento1());
			stmt.setString(11, entidade.getComplemento2());
			stmt.setBigDecimal(12, (entidade.getIdade_minima() != null) ? new BigDecimal(entidade.getIdade_minima()) : null);
			stmt.setBigDecimal(13, (entidade.getDia_aniv() != null) ? new BigDecimal(entidade.getDia_aniv()) : null);
			stmt.setBigDecimal(14, (entidade.getMes_aniv() != null) ? new BigDecimal(entidade.getMes_aniv()) : null);
			stmt.setString(15, entidade.getConsolidada());
			stmt.setTimestamp(16, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(17, (entidade.getDt_extincao() != null) ? new java.sql.Timestamp(entidade.getDt_extincao().getTime()) : null);
			stmt.setString(18, entidade.getResumo());
			stmt.setString(19, entidade.getObjetivo());
			stmt.setString(20, entidade.getFl_field_01());
			stmt.setString(21, entidade.getFl_field_02());
			stmt.setString(22, entidade.getFl_field_03());
			stmt.setString(23, entidade.getFl_field_04());
			stmt.setString(24, entidade.getFl_field_05());
			stmt.setString(25, entidade.getFl_field_06());
			stmt.setString(26, entidade.getFl_field_07());
			stmt.setString(27, entidade.getFl_field_08());
			stmt.setString(28, entidade.getFl_field_09());
			stmt.setString(29, entidade.getFl_field_10());

			// Positions 2 to 29 are plain inputs. Whatever the procedure does with them cannot
			// reach the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// As in executePrI, the result is whatever the procedure put at position 1. The ""
			// initial value is never returned.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_SERIE with 57 positions: the status, then the old row, then the new row. The
	 * procedure may rewrite the new row, and its values are copied back into entidadeNova, while
	 * entidadeVelha is only read. The method signature takes the new entity first, but the call
	 * binds the old values first.
	 */
	@Override
	protected String executePrU(Ly_serie entidadeNova, Ly_serie entidadeVelha) {
		if (!existeEP("a_APrU_LY_SERIE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Positions 2 to 29 hold entidadeVelha and positions 30 to 57 hold entidadeNova, in the
		// same column order. So new = old + 28: new CURSO is at 30 (2 + 28), new SERIE at 33 (5 +
		// 28) and new FL_FIELD_10 at 57 (29 + 28).
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			// The old row is sent in full so the procedure sees each column's value before and
			// after the change. For example, it can compare 5 with 33 to see whether serie moved.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(5, (entidadeVelha.getSerie() != null) ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setString(7, entidadeVelha.getServico());
			stmt.setString(8, entidadeVelha.getServico_cred());
			stmt.setBigDecimal(9, (entidadeVelha.getAtlz_max_discip() != null) ? new BigDecimal(entidadeVelha.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(10, entidadeVelha.getComplemento1());
			stmt.setString(11, entidadeVelha.getComplemento2());
			stmt.setBigDecimal(12, (entidadeVelha.getIdade_minima() != null) ? new BigDecimal(entidadeVelha.getIdade_minima()) : null);
			stmt.setBigDecimal(13, (entidadeVelha.getDia_aniv() != null) ? new BigDecimal(entidadeVelha.getDia_aniv()) : null);
			stmt.setBigDecimal(14, (entidadeVelha.getMes_aniv() != null) ? new BigDecimal(entidadeVelha.getMes_aniv()) : null);
			stmt.setString(15, entidadeVelha.getConsolidada());
			stmt.setTimestamp(16, (entidadeVelha.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(17, (entidadeVelha.getDt_extincao() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_extincao().getTime()) : null);
			stmt.setString(18, entidadeVelha.getResumo());
			stmt.setString(19, entidadeVelha.getObjetivo());
			stmt.setString(20, entidadeVelha.getFl_field_01());
			stmt.setString(21, entidadeVelha.getFl_field_02());
			stmt.setString(22, entidadeVelha.getFl_field_03());
			stmt.setString(23, entidadeVelha.getFl_field_04());
			stmt.setString(24, entidadeVelha.getFl_field_05());
			stmt.setString(25, entidadeVelha.getFl_field_06());
			stmt.setString(26, entidadeVelha.getFl_field_07());
			stmt.setString(27, entidadeVelha.getFl_field_08());
			stmt.setString(28, entidadeVelha.getFl_field_09());
			stmt.setString(29, entidadeVelha.getFl_field_10());
			// The new row starts here. Every setter below uses the old setter's position plus 28
			// and the same null guards and conversions.
			stmt.setString(30, entidadeNova.getCurso());
			stmt.setString(31, entidadeNova.getTurno());
			stmt.setString(32, entidadeNova.getCurriculo());
			stmt.setBigDecimal(33, (entidadeNova.getSerie() != null) ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setString(34, entidadeNova.getDescricao());
			stmt.setString(35, entidadeNova.getServico());
			stmt.setString(36, entidadeNova.getServico_cred());
			stmt.setBigDecimal(37, (entidadeNova.getAtlz_max_discip() != null) ? new BigDecimal(entidadeNova.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(38, entidadeNova.getComplemento1());
			stmt.setString(39, entidadeNova.getComplemento2());
			stmt.setBigDecimal(40, (entidadeNova.getIdade_minima() != null) ? new BigDecimal(entidadeNova.getIdade_minima()) : null);
			stmt.setBigDecimal(41, (entidadeNova.getDia_aniv() != null) ? new BigDecimal(entidadeNova.getDia_aniv()) : null);
			stmt.setBigDecimal(42, (entidadeNova.getMes_aniv() != null) ? new BigDecimal(entidadeNova.getMes_aniv()) : null);
			stmt.setString(43, entidadeNova.getConsolidada());
			stmt.setTimestamp(44, (entidadeNova.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(45, (entidadeNova.getDt_extincao() != null) ? new java.sql.Timestamp(entidadeNova.getDt_extincao().getTime()) : null);
			stmt.setString(46, entidadeNova.getResumo());
			stmt.setString(47, entidadeNova.getObjetivo());
			stmt.setString(48, entidadeNova.getFl_field_01());
			stmt.setString(49, entidadeNova.getFl_field_02());
			stmt.setString(50, entidadeNova.getFl_field_03());
			stmt.setString(51, entidadeNova.getFl_field_04());
			stmt.setString(52, entidadeNova.getFl_field_05());
			stmt.setString(53, entidadeNova.getFl_field_06());
			stmt.setString(54, entidadeNova.getFl_field_07());
			stmt.setString(55, entidadeNova.getFl_field_08());
			stmt.setString(56, entidadeNova.getFl_field_09());
			stmt.setString(57, entidadeNova.getFl_field_10());

			// Only position 1 and the new-row range 30 to 57 are registered as outputs. The old
			// row at 2 to 29 stays input-only, so entidadeVelha is never changed by this call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.NUMERIC);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.registerOutParameter(36, Types.VARCHAR);
			stmt.registerOutParameter(37, Types.NUMERIC);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.VARCHAR);
			stmt.registerOutParameter(40, Types.NUMERIC);
			stmt.registerOutParameter(41, Types.NUMERIC);
			stmt.registerOutParameter(42, Types.NUMERIC);
			stmt.registerOutParameter(43, Types.CHAR);
			stmt.registerOutParameter(44, Types.TIMESTAMP);
			stmt.registerOutParameter(45, Types.TIMESTAMP);
			stmt.registerOutParameter(46, Types.VARCHAR);
			stmt.registerOutParameter(47, Types.VARCHAR);
			stmt.registerOutParameter(48, Types.VARCHAR);
			stmt.registerOutParameter(49, Types.VARCHAR);
			stmt.registerOutParameter(50, Types.VARCHAR);
			stmt.registerOutParameter(51, Types.VARCHAR);
			stmt.registerOutParameter(52, Types.VARCHAR);
			stmt.registerOutParameter(53, Types.VARCHAR);
			stmt.registerOutParameter(54, Types.VARCHAR);
			stmt.registerOutParameter(55, Types.VARCHAR);
			stmt.registerOutParameter(56, Types.VARCHAR);
			stmt.registerOutParameter(57, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The returned new-row values replace entidadeNova's fields. If the procedure rewrites
			// a key part such as curso, the entity carries the rewritten key from here on.
			entidadeNova.setCurso(stmt.getString(30));
			entidadeNova.setTurno(stmt.getString(31));
			entidadeNova.setCurriculo(stmt.getString(32));
			// Positions 33 and 37 are read with getShort and 40 to 42 with getLong. A SQL NULL at
			// 33 lands in entidadeNova as 0; the others keep null.
			entidadeNova.setSerie((stmt.getShort(33)));
			entidadeNova.setDescricao(stmt.getString(34));
			entidadeNova.setServico(stmt.getString(35));
			entidadeNova.setServico_cred(stmt.getString(36));
			entidadeNova.setAtlz_max_discip(stmt.getObject(37) == null ? null : (stmt.getShort(37)));
			entidadeNova.setComplemento1(stmt.getString(38));
			entidadeNova.setComplemento2(stmt.getString(39));
			entidadeNova.setIdade_minima(stmt.getObject(40) == null ? null : (stmt.getLong(40)));
			entidadeNova.setDia_aniv(stmt.getObject(41) == null ? null : (stmt.getLong(41)));
			entidadeNova.setMes_aniv(stmt.getObject(42) == null ? null : (stmt.getLong(42)));
			entidadeNova.setConsolidada(stmt.getString(43));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(44));
			entidadeNova.setDt_extincao(stmt.getTimestamp(45));
			entidadeNova.setResumo(stmt.getString(46));
			entidadeNova.setObjetivo(stmt.getString(47));
			entidadeNova.setFl_field_01(stmt.getString(48));
			entidadeNova.setFl_field_02(stmt.getString(49));
			entidadeNova.setFl_field_03(stmt.getString(50));
			entidadeNova.setFl_field_04(stmt.getString(51));
			entidadeNova.setFl_field_05(stmt.getString(52));
			entidadeNova.setFl_field_06(stmt.getString(53));
			entidadeNova.setFl_field_07(stmt.getString(54));
			entidadeNova.setFl_field_08(stmt.getString(55));
			entidadeNova.setFl_field_09(stmt.getString(56));
			entidadeNova.setFl_field_10(stmt.getString(57));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same 57 positions as executePrU, old row at 2 to 29 and new row at 30 to 57, but
	 * only the status is an output. Neither entity is modified, and the result is the status text,
	 * or null when existeEP reports no procedure.
	 */
	@Override
	protected String executePoU(Ly_serie entidadeNova, Ly_serie entidadeVelha) {
		if (!existeEP("a_APoU_LY_SERIE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(5, (entidadeVelha.getSerie() != null) ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setString(7, entidadeVelha.getServico());
			stmt.setString(8, entidadeVelha.getServico_cred());
			stmt.setBigDecimal(9, (entidadeVelha.getAtlz_max_discip() != null) ? new BigDecimal(entidadeVelha.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(10, entidadeVelha.getComplemento1());
			stmt.setString(11, entidadeVelha.getComplemento2());
			stmt.setBigDecimal(12, (entidadeVelha.getIdade_minima() != null) ? new BigDecimal(entidadeVelha.getIdade_minima()) : null);
			stmt.setBigDecimal(13, (entidadeVelha.getDia_aniv() != null) ? new BigDecimal(entidadeVelha.getDia_aniv()) : null);
			stmt.setBigDecimal(14, (entidadeVelha.getMes_aniv() != null) ? new BigDecimal(entidadeVelha.getMes_aniv()) : null);
			stmt.setString(15, entidadeVelha.getConsolidada());
			stmt.setTimestamp(16, (entidadeVelha.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(17, (entidadeVelha.getDt_extincao() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_extincao().getTime()) : null);
			stmt.setString(18, entidadeVelha.getResumo());
			stmt.setString(19, entidadeVelha.getObjetivo());
			stmt.setString(20, entidadeVelha.getFl_field_01());
			stmt.setString(21, entidadeVelha.getFl_field_02());
			stmt.setString(22, entidadeVelha.getFl_field_03());
			stmt.setString(23, entidadeVelha.getFl_field_04());
			stmt.setString(24, entidadeVelha.getFl_field_05());
			stmt.setString(25, entidadeVelha.getFl_field_06());
			stmt.setString(26, entidadeVelha.getFl_field_07());
			stmt.setString(27, entidadeVelha.getFl_field_08());
			stmt.setString(28, entidadeVelha.getFl_field_09());
			stmt.setString(29, entidadeVelha.getFl_field_10());
			stmt.setString(30, entidadeNova.getCurso());
			stmt.setString(31, entidadeNova.getTurno());
			stmt.setString(32, entidadeNova.getCurriculo());
			stmt.setBigDecimal(33, (entidadeNova.getSerie() != null) ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
			stmt.setString(34, entidadeNova.getDescricao());
			stmt.setString(35, entidadeNova.getServico());
			stmt.setString(36, entidadeNova.getServico_cred());
			stmt.setBigDecimal(37, (entidadeNova.getAtlz_max_discip() != null) ? new BigDecimal(entidadeNova.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(38, entidadeNova.getComplemento1());
			stmt.setString(39, entidadeNova.getComplemento2());
			stmt.setBigDecimal(40, (entidadeNova.getIdade_minima() != null) ? new BigDecimal(entidadeNova.getIdade_minima()) : null);
			stmt.setBigDecimal(41, (entidadeNova.getDia_aniv() != null) ? new BigDecimal(entidadeNova.getDia_aniv()) : null);
			stmt.setBigDecimal(42, (entidadeNova.getMes_aniv() != null) ? new BigDecimal(entidadeNova.getMes_aniv()) : null);
			stmt.setString(43, entidadeNova.getConsolidada());
			stmt.setTimestamp(44, (entidadeNova.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(45, (entidadeNova.getDt_extincao() != null) ? new java.sql.Timestamp(entidadeNova.getDt_extincao().getTime()) : null);
			stmt.setString(46, entidadeNova.getResumo());
			stmt.setString(47, entidadeNova.getObjetivo());
			stmt.setString(48, entidadeNova.getFl_field_01());
			stmt.setString(49, entidadeNova.getFl_field_02());
			stmt.setString(50, entidadeNova.getFl_field_03());
			stmt.setString(51, entidadeNova.getFl_field_04());
			stmt.setString(52, entidadeNova.getFl_field_05());
			stmt.setString(53, entidadeNova.getFl_field_06());
			stmt.setString(54, entidadeNova.getFl_field_07());
			stmt.setString(55, entidadeNova.getFl_field_08());
			stmt.setString(56, entidadeNova.getFl_field_09());
			stmt.setString(57, entidadeNova.getFl_field_10());

			// With no other outputs registered, this procedure can only report back through the
			// status string. Changes it makes to the bound column values stay in the database
			// call.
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
	 * Uses the same 29-position layout as executePrI, with the row being removed as input. Every
	 * column is registered as an output and copied back into entidade after the call, so the
	 * procedure can change the entity the caller goes on to remove.
	 */
	@Override
	protected String executePrD(Ly_serie entidade) {
		if (!existeEP("a_APrD_LY_SERIE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setBigDecimal(5, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getServico_cred());
			stmt.setBigDecimal(9, (entidade.getAtlz_max_discip() != null) ? new BigDecimal(entidade.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(10, entidade.getComplemento1());
			stmt.setString(11, entidade.getComplemento2());
			stmt.setBigDecimal(12, (entidade.getIdade_minima() != null) ? new BigDecimal(entidade.getIdade_minima()) : null);
			stmt.setBigDecimal(13, (entidade.getDia_aniv() != null) ? new BigDecimal(entidade.getDia_aniv()) : null);
			stmt.setBigDecimal(14, (entidade.getMes_aniv() != null) ? new BigDecimal(entidade.getMes_aniv()) : null);
			stmt.setString(15, entidade.getConsolidada());
			stmt.setTimestamp(16, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(17, (entidade.getDt_extincao() != null) ? new java.sql.Timestamp(entidade.getDt_extincao().getTime()) : null);
			stmt.setString(18, entidade.getResumo());
			stmt.setString(19, entidade.getObjetivo());
			stmt.setString(20, entidade.getFl_field_01());
			stmt.setString(21, entidade.getFl_field_02());
			stmt.setString(22, entidade.getFl_field_03());
			stmt.setString(23, entidade.getFl_field_04());
			stmt.setString(24, entidade.getFl_field_05());
			stmt.setString(25, entidade.getFl_field_06());
			stmt.setString(26, entidade.getFl_field_07());
			stmt.setString(27, entidade.getFl_field_08());
			stmt.setString(28, entidade.getFl_field_09());
			stmt.setString(29, entidade.getFl_field_10());

			// As in executePrI, registering every position makes all 28 columns in/out. Types must
			// stay aligned with the setters above.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The returned key parts replace entidade's values. The caller's remaining steps
			// therefore use whatever curso, turno, curriculo and serie the procedure returns.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			// As in executePrI, a SQL NULL serie becomes 0 on the entity. The other numeric reads
			// and the string and date reads keep null as null.
			entidade.setSerie((stmt.getShort(5)));
			entidade.setDescricao(stmt.getString(6));
			entidade.setServico(stmt.getString(7));
			entidade.setServico_cred(stmt.getString(8));
			entidade.setAtlz_max_discip(stmt.getObject(9) == null ? null : (stmt.getShort(9)));
			entidade.setComplemento1(stmt.getString(10));
			entidade.setComplemento2(stmt.getString(11));
			entidade.setIdade_minima(stmt.getObject(12) == null ? null : (stmt.getLong(12)));
			entidade.setDia_aniv(stmt.getObject(13) == null ? null : (stmt.getLong(13)));
			entidade.setMes_aniv(stmt.getObject(14) == null ? null : (stmt.getLong(14)));
			entidade.setConsolidada(stmt.getString(15));
			entidade.setStamp_atualizacao(stmt.getTimestamp(16));
			entidade.setDt_extincao(stmt.getTimestamp(17));
			entidade.setResumo(stmt.getString(18));
			entidade.setObjetivo(stmt.getString(19));
			entidade.setFl_field_01(stmt.getString(20));
			entidade.setFl_field_02(stmt.getString(21));
			entidade.setFl_field_03(stmt.getString(22));
			entidade.setFl_field_04(stmt.getString(23));
			entidade.setFl_field_05(stmt.getString(24));
			entidade.setFl_field_06(stmt.getString(25));
			entidade.setFl_field_07(stmt.getString(26));
			entidade.setFl_field_08(stmt.getString(27));
			entidade.setFl_field_09(stmt.getString(28));
			entidade.setFl_field_10(stmt.getString(29));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Final procedure hook for removal. It sends the 28 columns of the removed row, registers only
	 * the status at position 1 and returns it unchanged, or returns null when existeEP reports no
	 * procedure. The entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_serie entidade) {
		if (!existeEP("a_APoD_LY_SERIE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERIE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setBigDecimal(5, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie().shortValue()) : null);
			stmt.setString(6, entidade.getDescricao());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getServico_cred());
			stmt.setBigDecimal(9, (entidade.getAtlz_max_discip() != null) ? new BigDecimal(entidade.getAtlz_max_discip().shortValue()) : null);
			stmt.setString(10, entidade.getComplemento1());
			stmt.setString(11, entidade.getComplemento2());
			stmt.setBigDecimal(12, (entidade.getIdade_minima() != null) ? new BigDecimal(entidade.getIdade_minima()) : null);
			stmt.setBigDecimal(13, (entidade.getDia_aniv() != null) ? new BigDecimal(entidade.getDia_aniv()) : null);
			stmt.setBigDecimal(14, (entidade.getMes_aniv() != null) ? new BigDecimal(entidade.getMes_aniv()) : null);
			stmt.setString(15, entidade.getConsolidada());
			stmt.setTimestamp(16, (entidade.getStamp_atualizacao() != null) ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(17, (entidade.getDt_extincao() != null) ? new java.sql.Timestamp(entidade.getDt_extincao().getTime()) : null);
			stmt.setString(18, entidade.getResumo());
			stmt.setString(19, entidade.getObjetivo());
			stmt.setString(20, entidade.getFl_field_01());
			stmt.setString(21, entidade.getFl_field_02());
			stmt.setString(22, entidade.getFl_field_03());
			stmt.setString(23, entidade.getFl_field_04());
			stmt.setString(24, entidade.getFl_field_05());
			stmt.setString(25, entidade.getFl_field_06());
			stmt.setString(26, entidade.getFl_field_07());
			stmt.setString(27, entidade.getFl_field_08());
			stmt.setString(28, entidade.getFl_field_09());
			stmt.setString(29, entidade.getFl_field_10());

			// Status-only output, the same as in executePoI. A SQLException here reaches the
			// caller as TechneApplicationException carrying just the driver's message.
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
