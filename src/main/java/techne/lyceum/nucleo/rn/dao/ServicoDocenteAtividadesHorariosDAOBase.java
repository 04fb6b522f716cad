/*
 * Validates and extends writes to the LY_DOCENTE_ATIVIDADES_HORARIOS table as a ServicoDAO for
 * Ly_docente_atividades_horarios entities. getDefinicaoColunas describes the 26 columns, and the
 * size of every non-date column reappears as the limit enforced in validarTamanhoCampos. The
 * validators throw LyceumException with text resolved by getErrorMessage, which falls back to
 * built-in Portuguese defaults. validarCampos, validarPrimaryKey and validarForeignKey branch on
 * the OperacaoDAO value, compare the old and new entity, and run existence queries through
 * getRepositorio. The six executeP* overrides call optional database event procedures around
 * insert, update and delete, passing every column by position after a leading message parameter;
 * the three pre-operation calls copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_docente_atividades_horarios;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires. It declares no
 * fields: every method works only on its entity arguments and on the repository obtained from
 * getRepositorio.
 */
public abstract class ServicoDocenteAtividadesHorariosDAOBase extends ServicoDAO<Ly_docente_atividades_horarios> {

	/**
	 * Physical table name. The same text is also hard-coded inside each of the six event procedure
	 * names below, both in the existeEP checks and in the prepareCall strings, so those must
	 * change along with it.
	 */
	public String getTabela() {
		return "LY_DOCENTE_ATIVIDADES_HORARIOS";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The entry order matches parameters 2 to 27 of the event
	 * procedure calls. Every size except the 23 given to the six date and time columns is the
	 * limit validarTamanhoCampos enforces, for example 10 for ATV_DOCENTE and 255 for COMENTARIO.
	 * Keep these three places in step when a column changes. This class passes the tipoColuna
	 * strings through as they stand and never reads them.
	 */
	public List<DataMap> getDefinicaoColunas() {

		// Nothing is cached; callers receive a list they may modify without affecting later calls.
		List<DataMap> listaColunas = new ArrayList<>();

		// ATV_DOCENTE is the one required field that validarNull lets stay empty on insert. The
		// pre-insert procedure's value for it is read back with a null test.
		DataMap atv_docente = new DataMap();
		atv_docente.put("nomeColuna", "ATV_DOCENTE");
		atv_docente.put("tipoColuna", "T_NUMERO");
		atv_docente.put("tamanhoColuna", 10);
		listaColunas.add(atv_docente);
		
		// NUM_FUNC is required by validarNull and is also the value looked up in
		// LY_DOCENTE.NUM_FUNC by validarForeignKeyFkLyDocenDocenteDocen.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		
		// CODATIV_DOCEN is required and must also exist in LY_DOCENTE_TIPOS_ATIVIDADES. Its size 3
		// is enforced on the decimal string, so values up to 999 pass.
		DataMap codativ_docen = new DataMap();
		codativ_docen.put("nomeColuna", "CODATIV_DOCEN");
		codativ_docen.put("tipoColuna", "T_NUMERO_PEQUENO");
		codativ_docen.put("tamanhoColuna", 3);
		listaColunas.add(codativ_docen);
		
		// DATA_INI, DATA_FIM, HORA_INICIO and HORA_FIM are required by validarNull but have no
		// length check. Their size 23 is only descriptive metadata here.
		DataMap data_ini = new DataMap();
		data_ini.put("nomeColuna", "DATA_INI");
		data_ini.put("tipoColuna", "T_DATA");
		data_ini.put("tamanhoColuna", 23);
		listaColunas.add(data_ini);
		
		DataMap data_fim = new DataMap();
		data_fim.put("nomeColuna", "DATA_FIM");
		data_fim.put("tipoColuna", "T_DATA");
		data_fim.put("tamanhoColuna", 23);
		listaColunas.add(data_fim);
		
		// DIA_SEMANA has size 1, and validarTamanhoCampos compares the length of its decimal
		// string. Only 0 to 9 pass. A negative value such as -1 is two characters long and is
		// rejected.
		DataMap dia_semana = new DataMap();
		dia_semana.put("nomeColuna", "DIA_SEMANA");
		dia_semana.put("tipoColuna", "T_AULA");
		dia_semana.put("tamanhoColuna", 1);
		listaColunas.add(dia_semana);
		
		DataMap hora_inicio = new DataMap();
		hora_inicio.put("nomeColuna", "HORA_INICIO");
		hora_inicio.put("tipoColuna", "T_HORA");
		hora_inicio.put("tamanhoColuna", 23);
		listaColunas.add(hora_inicio);
		
		DataMap hora_fim = new DataMap();
		hora_fim.put("nomeColuna", "HORA_FIM");
		hora_fim.put("tipoColuna", "T_HORA");
		hora_fim.put("tamanhoColuna", 23);
		listaColunas.add(hora_fim);
		
		// ANO and PERIODO together form the key checked against LY_PERIODO_LETIVO. Both are
		// optional, and that check is skipped unless both are set.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		
		DataMap comentario = new DataMap();
		comentario.put("nomeColuna", "COMENTARIO");
		comentario.put("tipoColuna", "T_ALFA_HUGE");
		comentario.put("tamanhoColuna", 255);
		listaColunas.add(comentario);
		
		// QTDE is the only column whose size is enforced as numeric precision rather than string
		// length. See the rounding step in validarTamanhoCampos.
		DataMap qtde = new DataMap();
		qtde.put("nomeColuna", "QTDE");
		qtde.put("tipoColuna", "decimal");
		qtde.put("tamanhoColuna", 10);
		listaColunas.add(qtde);
		
		DataMap tipo_qtde = new DataMap();
		tipo_qtde.put("nomeColuna", "TIPO_QTDE");
		tipo_qtde.put("tipoColuna", "varchar");
		tipo_qtde.put("tamanhoColuna", 10);
		listaColunas.add(tipo_qtde);
		
		// UNIDADE and FACULDADE are looked up in different tables. UNIDADE is matched against
		// LY_UNIDADE_ENSINO.UNIDADE_ENS and FACULDADE against LY_UNIDADE_FISICA.UNIDADE_FIS.
		DataMap unidade = new DataMap();
		unidade.put("nomeColuna", "UNIDADE");
		unidade.put("tipoColuna", "T_CODIGO");
		unidade.put("tamanhoColuna", 20);
		listaColunas.add(unidade);
		
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		
		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		motivo.put("tipoColuna", "varchar");
		motivo.put("tamanhoColuna", 40);
		listaColunas.add(motivo);
		
		// CURSO is optional. When set, it must exist in LY_CURSO.CURSO on insert, and on
		// alteration whenever it changes.
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		
		// CENTRO_DE_CUSTO and NATUREZA are validated together as one pair against
		// LY_CENTROCUSTO_NATUREZA. Each is limited to 50 characters on its own.
		DataMap centro_de_custo = new DataMap();
		centro_de_custo.put("nomeColuna", "CENTRO_DE_CUSTO");
		centro_de_custo.put("tipoColuna", "T_ALFAMEDIUM");
		centro_de_custo.put("tamanhoColuna", 50);
		listaColunas.add(centro_de_custo);
		
		DataMap natureza = new DataMap();
		natureza.put("nomeColuna", "NATUREZA");
		natureza.put("tipoColuna", "T_ALFAMEDIUM");
		natureza.put("tamanhoColuna", 50);
		listaColunas.add(natureza);
		
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		
		DataMap preferencia = new DataMap();
		preferencia.put("nomeColuna", "PREFERENCIA");
		preferencia.put("tipoColuna", "T_NUMERO_PEQUENO");
		preferencia.put("tamanhoColuna", 3);
		listaColunas.add(preferencia);
		
		// TURNO is the first reference checked by validarForeignKey, so an invalid TURNO is
		// reported before any other bad reference.
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		
		// DATA_CONFIRMACAO, DATA_ULT_ALT and USUARIO pass through the event procedures like any
		// other column. Nothing in this class fills them in or requires them.
		DataMap data_confirmacao = new DataMap();
		data_confirmacao.put("nomeColuna", "DATA_CONFIRMACAO");
		data_confirmacao.put("tipoColuna", "T_DATA");
		data_confirmacao.put("tamanhoColuna", 23);
		listaColunas.add(data_confirmacao);
		
		DataMap data_ult_alt = new DataMap();
		data_ult_alt.put("nomeColuna", "DATA_ULT_ALT");
		data_ult_alt.put("tipoColuna", "T_DATA");
		data_ult_alt.put("tamanhoColuna", 23);
		listaColunas.add(data_ult_alt);
		
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);

		// The list holds 26 entries, one per procedure parameter after the message slot.
		return listaColunas;
	}

	/**
	 * Resolves a message key to display text. For each key it knows, it asks MensagemLyceum for
	 * text and uses that text only when it differs from the key. A lookup that echoes the key back
	 * counts as no entry, and the built-in Portuguese default is returned instead. Any other key
	 * is returned unchanged, so a mistyped key shows up as the raw key inside the exception. A
	 * null key throws NullPointerException at the first chave.equals.
	 */
	public String getErrorMessage(String chave) { 
		// Field keys follow two patterns: campo.<field>.nao.informado for a missing value and
		// tamanho.campo.<field>.nao.permitido for an oversize one. Both sit under
		// lyceum.ly_docente_atividades_horarios.cadastro. The literals thrown by validarNull and
		// validarTamanhoCampos must match these strings character for character.
		if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.atv_docente.nao.informado")) {
			// Example: if the message catalogue maps this key to its own text, that text is
			// returned. If MensagemLyceum.get hands back the key itself, the else branch supplies
			// the default. Every branch below repeats this shape.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo atv_docente não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.atv_docente.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo atv_docente não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.num_func.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo num_func não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo num_func não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.codativ_docen.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo codativ_docen não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.codativ_docen.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo codativ_docen não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.data_ini.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo data_ini não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.data_fim.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo data_fim não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.dia_semana.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo dia_semana não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo dia_semana não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.hora_inicio.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo hora_inicio não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.campo.hora_fim.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Campo hora_fim não informado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.ano.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo periodo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.comentario.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo comentario não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.qtde.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo qtde não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.precisao.campo.qtde.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Precisão do campo qtde não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.tipo_qtde.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo tipo_qtde não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.unidade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo unidade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo faculdade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo motivo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.curso.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.centro_de_custo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo centro_de_custo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.natureza.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo natureza não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo disciplina não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.turma.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo turma não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.preferencia.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo preferencia não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.turno.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo turno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Tamanho do campo usuario não permitido.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.docenteatividadeshorarios.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "DocenteAtividadesHorarios não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.docenteatividadeshorarios.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "DocenteAtividadesHorarios já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe Turno associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe Turno associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe Curso associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe Curso associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe UnidadeEnsino associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe UnidadeEnsino associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe UnidadeFisica associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe UnidadeFisica associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.docentetiposatividades.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe DocenteTiposAtividades associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.docentetiposatividades.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe DocenteTiposAtividades associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe Docente associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe Docente associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe PeriodoLetivo associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe PeriodoLetivo associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.insercao.nao.permitida.nao.existe.centrocustonatureza.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Inserção não permitida: não existe CentrocustoNatureza associado a DocenteAtividadesHorarios.";
			}
		} else if (chave.equals("lyceum.ly_docente_atividades_horarios.cadastro.alteracao.nao.permitida.nao.existe.centrocustonatureza.associado.a.docenteatividadeshorarios")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else {
				return  "Alteração não permitida: não existe CentrocustoNatureza associado a DocenteAtividadesHorarios.";
			}
		} else {
			// Returning the key keeps the result non-null, so the exception still carries a
			// recognisable message for an unmatched key.
			return chave;
		}

	}

	/**
	 * Throws LyceumException for the first required field that Validacoes.ehNullOuVazio reports as
	 * null or empty. It checks in column order: ATV_DOCENTE (only when validaIdentity is true),
	 * then NUM_FUNC, CODATIV_DOCEN, DATA_INI, DATA_FIM, DIA_SEMANA, HORA_INICIO and HORA_FIM. The
	 * other 18 columns are optional here. The method returns normally when all eight are present.
	 */
	protected void validarNull(Ly_docente_atividades_horarios entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getAtv_docente())) {
			// validarCampos passes false on insert, so a missing ATV_DOCENTE is accepted there.
			// Removal and alteration pass true and require it.
			if (validaIdentity) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.atv_docente.nao.informado"));
			}
		}

		// From here on each check throws regardless of validaIdentity.
		if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.num_func.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCodativ_docen())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.codativ_docen.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getData_ini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.data_ini.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getData_fim())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.data_fim.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDia_semana())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.dia_semana.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getHora_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.hora_inicio.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getHora_fim())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.campo.hora_fim.nao.informado"));
		}

	}

	/**
	 * Rejects any value longer than its column size from getDefinicaoColunas, checking columns one
	 * at a time and throwing on the first oversize one. Null values are skipped. Numeric fields
	 * are measured by the length of their decimal toString, so a sign counts as a character. An
	 * ANO of 2024 passes at 4 characters, while 20245 fails at 5. Strings are measured with
	 * String.length.
	 */
	protected void validarTamanhoCampos(Ly_docente_atividades_horarios entidade) {

		// ATV_DOCENTE allows ten characters of decimal text, so 9999999999 passes, and so does
		// -123456789 with its sign.
		if (entidade.getAtv_docente() != null && entidade.getAtv_docente().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.atv_docente.nao.permitido"));
		}
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (entidade.getCodativ_docen() != null && entidade.getCodativ_docen().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.codativ_docen.nao.permitido"));
		}
		// Example: a DIA_SEMANA of 7 gives "7", length 1, and passes. A value of 10 gives length 2
		// and is rejected.
		if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		}
		// ANO and PERIODO are measured independently here, even though they are validated as a
		// pair in the foreign-key check.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// Text fields such as COMENTARIO are checked only for length. An empty string passes here,
		// and emptiness is not tested for optional columns.
		if (entidade.getComentario() != null && entidade.getComentario().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.comentario.nao.permitido"));
		}
		
		// QTDE is a BigDecimal, so it gets a significant-digit check instead of a string-length
		// one.
		BigDecimal number = entidade.getQtde();

		// ehNullOuVazio guards the setScale call below, which would throw NullPointerException on
		// a null QTDE.
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounds to two decimals with HALF_UP, then drops trailing zeros, so precision counts
			// the significant digits after rounding. Example: 12345678.456 becomes 12345678.46,
			// precision 10, and passes. 1234567890.1 becomes 1234567890.10, then 1234567890.1,
			// precision 11, and is rejected. 100.00 strips to 1E+2 with precision 1. Only the
			// local copy is rounded; the entity keeps its original QTDE.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.qtde.nao.permitido"));
			}
		}
		// String columns from here to the end are compared with the same sizes listed in
		// getDefinicaoColunas: 10, 20, 20, 40, 20, 50, 50, 20 and 20 in order.
		if (entidade.getTipo_qtde() != null && entidade.getTipo_qtde().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.tipo_qtde.nao.permitido"));
		}
		if (entidade.getUnidade() != null && entidade.getUnidade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.unidade.nao.permitido"));
		}
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.motivo.nao.permitido"));
		}
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getCentro_de_custo() != null && entidade.getCentro_de_custo().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.centro_de_custo.nao.permitido"));
		}
		if (entidade.getNatureza() != null && entidade.getNatureza().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.natureza.nao.permitido"));
		}
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// PREFERENCIA is numeric, so like CODATIV_DOCEN it is measured by its decimal string. 999
		// passes and 1000 is rejected.
		if (entidade.getPreferencia() != null && entidade.getPreferencia().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.preferencia.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.tamanho.campo.usuario.nao.permitido"));
		}

	}


	/**
	 * Runs the presence and size checks on whichever entity the operation writes or removes.
	 * Insert checks only the new entity, with ATV_DOCENTE optional. Removal checks only the old
	 * entity. Alteration checks the new entity and then the old one, both requiring ATV_DOCENTE.
	 * Any other OperacaoDAO value runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		// validarNull runs before validarTamanhoCampos, so a missing required field is reported
		// ahead of any oversize one.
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
	 * Confirms that the targeted row exists, using getRepositorio().existePK. Removal requires the
	 * old entity's PK to be non-null and present, otherwise it throws the not-registered message.
	 * Alteration looks up the new entity's PK only when it is non-null, so a null PK there passes.
	 * Insertion is not checked by this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		// Removal and alteration throw the same key, so the message does not say which operation
		// failed.
		if (operacao == OperacaoDAO.REMOCAO) {
			// remoção
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_atividades_horarios.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.docenteatividadeshorarios.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// alteração
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_atividades_horarios.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro.docenteatividadeshorarios.nao.cadastrado"));
			}
		}
	}

	/**
	 * Checks TURNO against LY_TURNO on insert and alteration only; removal returns without
	 * querying. The seven methods that follow share this shape. Each returns when the referenced
	 * value is null, and on alteration returns when the value equals the old entity's. Otherwise
	 * it runs an existence query and throws LyceumException when no row matches.
	 */
	protected void validarForeignKeyFkDocenAtivHorLyTurno(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// A null TURNO is accepted, since the column is optional and there is nothing to look
			// up.
			if (entidadeNova.getTurno() == null) {
				return;
			}
			
			// Skips the query when an alteration keeps the same TURNO. If the old TURNO was null
			// and the new one is set, equals returns false and the lookup runs. entidadeVelha must
			// be non-null on alteration for this comparison.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTurno().equals(entidadeVelha.getTurno())) {
				return;	
			}
			
			// SELECT DISTINCT 1 yields at most one row however many matches exist, which is all
			// existeRegistroSql needs. The value is not written into the SQL text; it travels
			// under the name turno in params, matching :turno.
			String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE "
					+ " LY_TURNO.TURNO = :turno ";
			// A fresh map per call holds only the named values this query uses. Each key must
			// equal its placeholder name without the colon.
			Map<String, Object> params = new HashMap<>();
			params.put("turno", entidadeNova.getTurno());

			// The message key is assembled from the lowercase text of operacao and must match one
			// of the insercao or alteracao keys in getErrorMessage; otherwise the raw key becomes
			// the exception text. query.toString() returns the same String.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.turno.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Same pattern as the TURNO check, for CURSO against LY_CURSO.CURSO.
	 */
	protected void validarForeignKeyFkLyDocenAtivhorLyCurso(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getCurso() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;	
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE "
					+ " LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();
			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.curso.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Same pattern for UNIDADE, which is matched against LY_UNIDADE_ENSINO.UNIDADE_ENS rather than
	 * a column named UNIDADE. The message key uses the unidadeensino segment.
	 */
	protected void validarForeignKeyFkLyDocenAtivhoLyUniEns(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getUnidade() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade().equals(entidadeVelha.getUnidade())) {
				return;	
			}
			
			// The parameter name stays unidade while the column compared is UNIDADE_ENS.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE "
					+ " LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade ";
			Map<String, Object> params = new HashMap<>();
			params.put("unidade", entidadeNova.getUnidade());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.unidadeensino.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Same pattern for FACULDADE, matched against LY_UNIDADE_FISICA.UNIDADE_FIS. The message key
	 * uses the unidadefisica segment, not faculdade.
	 */
	protected void validarForeignKeyFkLyDocenAtivhoLyUniFis(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getFaculdade() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
				return;	
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE "
					+ " LY_UNIDADE_FISICA.UNIDADE_FIS = :faculdade ";
			Map<String, Object> params = new HashMap<>();
			params.put("faculdade", entidadeNova.getFaculdade());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.unidadefisica.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Same pattern for CODATIV_DOCEN against LY_DOCENTE_TIPOS_ATIVIDADES. validarNull also
	 * requires this field, but here a null value simply returns without a lookup.
	 */
	protected void validarForeignKeyFkLyDocenCodativDocen(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getCodativ_docen() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCodativ_docen().equals(entidadeVelha.getCodativ_docen())) {
				return;	
			}
			
			// The value is bound with its entity type, so the comparison happens on the numeric
			// column rather than on text.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_TIPOS_ATIVIDADES WHERE "
					+ " LY_DOCENTE_TIPOS_ATIVIDADES.CODATIV_DOCEN = :codativ_docen ";
			Map<String, Object> params = new HashMap<>();
			params.put("codativ_docen", entidadeNova.getCodativ_docen());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.docentetiposatividades.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Same pattern for NUM_FUNC against LY_DOCENTE.NUM_FUNC. The numeric value goes into params
	 * unchanged.
	 */
	protected void validarForeignKeyFkLyDocenDocenteDocen(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getNum_func() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
				return;	
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE "
					+ " LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String, Object> params = new HashMap<>();
			params.put("num_func", entidadeNova.getNum_func());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.docente.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Composite check of PERIODO and ANO against LY_PERIODO_LETIVO. Both parts must be set for the
	 * query to run. One set and one null is accepted without a lookup.
	 */
	protected void validarForeignKeyFkLyDocenPeriodoPerio(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null) {
				return;
			}
			
			// On alteration the query is skipped only when both parts are unchanged. Changing
			// either one, for example ANO from 2023 to 2024 with the same PERIODO, triggers a
			// lookup of the new pair.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
				return;	
			}
			
			// The two conditions are ANDed, so the pair must exist as one row. A PERIODO that
			// exists only under a different ANO does not satisfy the check.
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE "
					+ " LY_PERIODO_LETIVO.PERIODO = :periodo "
					+ " AND "
					+ " LY_PERIODO_LETIVO.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.periodoletivo.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Composite check of CENTRO_DE_CUSTO and NATUREZA against LY_CENTROCUSTO_NATUREZA, with the
	 * same rules as the PERIODO and ANO pair. It is skipped if either part is null, and on
	 * alteration if both are unchanged. Otherwise the exact pair must exist in one row.
	 */
	protected void validarForeignKeyFkLyDocAtvLyCcNat(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getCentro_de_custo() == null || entidadeNova.getNatureza() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCentro_de_custo().equals(entidadeVelha.getCentro_de_custo()) && entidadeNova.getNatureza().equals(entidadeVelha.getNatureza())) {
				return;	
			}
			
			// Both values are passed as named parameters, so the query depends on matching the
			// keys centro_de_custo and natureza in params.
			String query = " SELECT DISTINCT 1 FROM LY_CENTROCUSTO_NATUREZA WHERE "
					+ " LY_CENTROCUSTO_NATUREZA.CENTRO_DE_CUSTO = :centro_de_custo "
					+ " AND "
					+ " LY_CENTROCUSTO_NATUREZA.NATUREZA = :natureza ";
			Map<String, Object> params = new HashMap<>();
			params.put("centro_de_custo", entidadeNova.getCentro_de_custo());
			params.put("natureza", entidadeNova.getNatureza());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docente_atividades_horarios.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.centrocustonatureza.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Runs the eight foreign-key checks in a fixed order and stops at the first one that throws.
	 * When several references are invalid, the user sees only the earliest in this list, starting
	 * with TURNO. Each check decides for itself whether the operation applies, and on removal all
	 * eight return without querying.
	 */
	@Override
	protected void validarForeignKey(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkDocenAtivHorLyTurno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenAtivhorLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenAtivhoLyUniEns(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenAtivhoLyUniFis(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenCodativDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenDocenteDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenPeriodoPerio(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocAtvLyCcNat(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the optional pre-insert procedure a_APrI_LY_DOCENTE_ATIVIDADES_HORARIOS and lets it
	 * rewrite the entity's fields in place. Returns null when existeEP reports the procedure
	 * absent; otherwise returns what the procedure leaves in parameter 1. Any SQLException is
	 * rethrown as TechneApplicationException carrying the driver's message.
	 */
	@Override
	protected String executePrI(Ly_docente_atividades_horarios entidade) {

		//executar Event Procedure PRÉ Insert, caso exista

		if (!existeEP("a_APrI_LY_DOCENTE_ATIVIDADES_HORARIOS")) {
			// When the procedure is absent, the method returns before any connection or statement
			// is touched.
			return null;
		}

		// The connection belongs to the repository. Only the CallableStatement is closed, by the
		// try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The JDBC escape call has 27 placeholders: 1 for the message and 26 for the columns, in
		// the order of getDefinicaoColunas. The count must stay equal to the number of set and
		// register calls below, or the driver rejects the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_ATIVIDADES_HORARIOS(?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?,?,?"
					+ ",?,?)}")) {


		// Parameter 1 starts as SQL NULL and is registered as a VARCHAR output further down. It
		// therefore acts as an in/out slot the procedure uses to report a message.
		stmt.setString(1, null);
		// Numeric wrappers are turned into BigDecimal through their primitive value (longValue,
		// shortValue or byteValue) and sent as numbers. A null field is sent as SQL NULL.
		stmt.setBigDecimal(2, entidade.getAtv_docente() != null ? new BigDecimal(entidade.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(4, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null); //codativ_docen
		// Date fields are sent as java.sql.Timestamp built from getTime, which keeps every
		// millisecond of the stored instant, date and time alike.
		stmt.setTimestamp(5, entidade.getData_ini()!= null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(6, entidade.getData_fim()!= null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(7, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(8, entidade.getHora_inicio()!= null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(9, entidade.getHora_fim()!= null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null); //periodo
		// Strings and QTDE are passed unchanged; a null string becomes SQL NULL.
		stmt.setString(12, entidade.getComentario()); //comentario
		stmt.setBigDecimal(13, entidade.getQtde()); //qtde
		stmt.setString(14, entidade.getTipo_qtde()); //tipo_qtde
		stmt.setString(15, entidade.getUnidade()); //unidade
		stmt.setString(16, entidade.getFaculdade()); //faculdade
		stmt.setString(17, entidade.getMotivo()); //motivo
		stmt.setString(18, entidade.getCurso()); //curso
		stmt.setString(19, entidade.getCentro_de_custo()); //centro_de_custo
		stmt.setString(20, entidade.getNatureza()); //natureza
		stmt.setString(21, entidade.getDisciplina()); //disciplina
		stmt.setString(22, entidade.getTurma()); //turma
		stmt.setBigDecimal(23, entidade.getPreferencia() != null ? new BigDecimal(entidade.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(24, entidade.getTurno()); //turno
		stmt.setTimestamp(25, entidade.getData_confirmacao()!= null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(26, entidade.getData_ult_alt()!= null ? new java.sql.Timestamp(entidade.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(27, entidade.getUsuario()); //usuario
		// Registering parameters 2 to 27 as outputs makes each one in/out, so the procedure can
		// hand back modified values. The registered SQL types must agree with how each value was
		// set above.
		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(2, Types.NUMERIC); //atv_docente
		stmt.registerOutParameter(3, Types.NUMERIC); //num_func
		stmt.registerOutParameter(4, Types.NUMERIC); //codativ_docen
		stmt.registerOutParameter(5, Types.TIMESTAMP); //data_ini
		stmt.registerOutParameter(6, Types.TIMESTAMP); //data_fim
		stmt.registerOutParameter(7, Types.NUMERIC); //dia_semana
		stmt.registerOutParameter(8, Types.TIMESTAMP); //hora_inicio
		stmt.registerOutParameter(9, Types.TIMESTAMP); //hora_fim
		stmt.registerOutParameter(10, Types.NUMERIC); //ano
		stmt.registerOutParameter(11, Types.NUMERIC); //periodo
		stmt.registerOutParameter(12, Types.VARCHAR); //comentario
		stmt.registerOutParameter(13, Types.DECIMAL); //qtde
		stmt.registerOutParameter(14, Types.VARCHAR); //tipo_qtde
		stmt.registerOutParameter(15, Types.VARCHAR); //unidade
		stmt.registerOutParameter(16, Types.VARCHAR); //faculdade
		stmt.registerOutParameter(17, Types.VARCHAR); //motivo
		stmt.registerOutParameter(18, Types.VARCHAR); //curso
		stmt.registerOutParameter(19, Types.VARCHAR); //centro_de_custo
		stmt.registerOutParameter(20, Types.VARCHAR); //natureza
		stmt.registerOutParameter(21, Types.VARCHAR); //disciplina
		stmt.registerOutParameter(22, Types.VARCHAR); //turma
		stmt.registerOutParameter(23, Types.NUMERIC); //preferencia
		stmt.registerOutParameter(24, Types.VARCHAR); //turno
		stmt.registerOutParameter(25, Types.TIMESTAMP); //data_confirmacao
		stmt.registerOutParameter(26, Types.TIMESTAMP); //data_ult_alt
		stmt.registerOutParameter(27, Types.VARCHAR); //usuario
		
			// Output values are readable only after execute returns.
			stmt.execute();
			// The procedure's message, or null if it leaves parameter 1 unset.
			erro = stmt.getString(1);

			// All 26 columns are copied back from the outputs into the same entity, so values
			// changed by the procedure replace the caller's. ATV_DOCENTE, ANO, PERIODO and
			// PREFERENCIA test getObject first, to keep SQL NULL as null.
			entidade.setAtv_docente(stmt.getObject(2) == null ? null : stmt.getLong(2)); //atv_docente
			// JDBC getLong, getShort and getByte return 0 for SQL NULL. NUM_FUNC, CODATIV_DOCEN
			// and DIA_SEMANA therefore come back as 0 if the procedure outputs NULL for them.
			entidade.setNum_func(stmt.getLong(3)); //num_func
			entidade.setCodativ_docen(stmt.getShort(4)); //codativ_docen
			// getTimestamp returns a java.sql.Timestamp, or null for SQL NULL, and that object is
			// stored directly in the date fields.
			entidade.setData_ini(stmt.getTimestamp(5)); //data_ini
			entidade.setData_fim(stmt.getTimestamp(6)); //data_fim
			entidade.setDia_semana(stmt.getByte(7)); //dia_semana
			entidade.setHora_inicio(stmt.getTimestamp(8)); //hora_inicio
			entidade.setHora_fim(stmt.getTimestamp(9)); //hora_fim
			entidade.setAno(stmt.getObject(10) == null ? null : stmt.getShort(10)); //ano
			entidade.setPeriodo(stmt.getObject(11) == null ? null : stmt.getByte(11)); //periodo
			entidade.setComentario(stmt.getString(12)); //comentario
			entidade.setQtde(stmt.getBigDecimal(13)); //qtde
			entidade.setTipo_qtde(stmt.getString(14)); //tipo_qtde
			entidade.setUnidade(stmt.getString(15)); //unidade
			entidade.setFaculdade(stmt.getString(16)); //faculdade
			entidade.setMotivo(stmt.getString(17)); //motivo
			entidade.setCurso(stmt.getString(18)); //curso
			entidade.setCentro_de_custo(stmt.getString(19)); //centro_de_custo
			entidade.setNatureza(stmt.getString(20)); //natureza
			entidade.setDisciplina(stmt.getString(21)); //disciplina
			entidade.setTurma(stmt.getString(22)); //turma
			entidade.setPreferencia(stmt.getObject(23) == null ? null : stmt.getShort(23)); //preferencia
			entidade.setTurno(stmt.getString(24)); //turno
			entidade.setData_confirmacao(stmt.getTimestamp(25)); //data_confirmacao
			entidade.setData_ult_alt(stmt.getTimestamp(26)); //data_ult_alt
			entidade.setUsuario(stmt.getString(27)); //usuario
		
		} catch (SQLException e) {
			// Either branch throws TechneApplicationException with e.getMessage(), so callers get
			// the same exception type whatever the error code. Only the message of the
			// SQLException is passed on.
			if (e.getErrorCode() > 50000) {
				//Custom
				throw new TechneApplicationException(e.getMessage());
			} else {
				//Padrão banco
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Returns the procedure's message. By this point the entity has already been updated in
		// place.
		return erro;

	}

	/**
	 * Post-insert counterpart: calls a_APoI_LY_DOCENTE_ATIVIDADES_HORARIOS with the same 27
	 * parameters. Only parameter 1 is an output, so the entity is read and never changed. Returns
	 * null if the procedure is missing, otherwise its message.
	 */
	@Override
	protected String executePoI(Ly_docente_atividades_horarios entidade) {

		//executar Event Procedure POS Insert, caso exista

		if (!existeEP("a_APoI_LY_DOCENTE_ATIVIDADES_HORARIOS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The placeholder count is the same 27 as the pre-insert call, so both must change
		// together when a column is added.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_ATIVIDADES_HORARIOS(?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?,?,?"
					+ ",?,?)}")) {


		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getAtv_docente() != null ? new BigDecimal(entidade.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(4, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(5, entidade.getData_ini()!= null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(6, entidade.getData_fim()!= null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(7, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(8, entidade.getHora_inicio()!= null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(9, entidade.getHora_fim()!= null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(12, entidade.getComentario()); //comentario
		stmt.setBigDecimal(13, entidade.getQtde()); //qtde
		stmt.setString(14, entidade.getTipo_qtde()); //tipo_qtde
		stmt.setString(15, entidade.getUnidade()); //unidade
		stmt.setString(16, entidade.getFaculdade()); //faculdade
		stmt.setString(17, entidade.getMotivo()); //motivo
		stmt.setString(18, entidade.getCurso()); //curso
		stmt.setString(19, entidade.getCentro_de_custo()); //centro_de_custo
		stmt.setString(20, entidade.getNatureza()); //natureza
		stmt.setString(21, entidade.getDisciplina()); //disciplina
		stmt.setString(22, entidade.getTurma()); //turma
		stmt.setBigDecimal(23, entidade.getPreferencia() != null ? new BigDecimal(entidade.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(24, entidade.getTurno()); //turno
		stmt.setTimestamp(25, entidade.getData_confirmacao()!= null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(26, entidade.getData_ult_alt()!= null ? new java.sql.Timestamp(entidade.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(27, entidade.getUsuario()); //usuario
		// Only the message slot is registered. Parameters 2 to 27 are plain inputs, which is why
		// nothing is copied back after execute.
		stmt.registerOutParameter(1, Types.VARCHAR);
		
			stmt.execute();
			erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				//Custom
				throw new TechneApplicationException(e.getMessage());
			} else {
				//Padrão banco
				throw new TechneApplicationException(e.getMessage());
			}

		}

		return erro;

	}

	/**
	 * Calls the optional pre-update procedure a_APrU_LY_DOCENTE_ATIVIDADES_HORARIOS with 53
	 * parameters: the message slot, the 26 old values, then the 26 new values. The Java argument
	 * order is new then old, but the procedure receives old first. Only the new values are in/out,
	 * so the procedure can adjust entidadeNova while entidadeVelha stays input only.
	 */
	@Override
	protected String executePrU(Ly_docente_atividades_horarios entidadeNova, Ly_docente_atividades_horarios entidadeVelha) {

		//executar Event Procedure PRÉ Update, caso exista
		
		if (!existeEP("a_APrU_LY_DOCENTE_ATIVIDADES_HORARIOS")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 53 placeholders equal 1 plus 2 times 26. Adding a column means adding two placeholders
		// here and two in executePoU.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_ATIVIDADES_HORARIOS(?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?)}")) {


		stmt.setString(1, null);
		// Parameters 2 to 27 carry entidadeVelha, with the same conversions used by the insert
		// call.
		stmt.setBigDecimal(2, entidadeVelha.getAtv_docente() != null ? new BigDecimal(entidadeVelha.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(3, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(4, entidadeVelha.getCodativ_docen() != null ? new BigDecimal(entidadeVelha.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(5, entidadeVelha.getData_ini()!= null ? new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(6, entidadeVelha.getData_fim()!= null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(7, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(8, entidadeVelha.getHora_inicio()!= null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(9, entidadeVelha.getHora_fim()!= null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(10, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(11, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(12, entidadeVelha.getComentario()); //comentario
		stmt.setBigDecimal(13, entidadeVelha.getQtde()); //qtde
		stmt.setString(14, entidadeVelha.getTipo_qtde()); //tipo_qtde
		stmt.setString(15, entidadeVelha.getUnidade()); //unidade
		stmt.setString(16, entidadeVelha.getFaculdade()); //faculdade
		stmt.setString(17, entidadeVelha.getMotivo()); //motivo
		stmt.setString(18, entidadeVelha.getCurso()); //curso
		stmt.setString(19, entidadeVelha.getCentro_de_custo()); //centro_de_custo
		stmt.setString(20, entidadeVelha.getNatureza()); //natureza
		stmt.setString(21, entidadeVelha.getDisciplina()); //disciplina
		stmt.setString(22, entidadeVelha.getTurma()); //turma
		stmt.setBigDecimal(23, entidadeVelha.getPreferencia() != null ? new BigDecimal(entidadeVelha.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(24, entidadeVelha.getTurno()); //turno
		stmt.setTimestamp(25, entidadeVelha.getData_confirmacao()!= null ? new java.sql.Timestamp(entidadeVelha.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(26, entidadeVelha.getData_ult_alt()!= null ? new java.sql.Timestamp(entidadeVelha.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(27, entidadeVelha.getUsuario()); //usuario
		// Parameters 28 to 53 carry entidadeNova in the same column order, offset by 26. For
		// example, QTDE is 13 for the old value and 39 for the new one.
		stmt.setBigDecimal(28, entidadeNova.getAtv_docente() != null ? new BigDecimal(entidadeNova.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(29, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(30, entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(31, entidadeNova.getData_ini()!= null ? new java.sql.Timestamp(entidadeNova.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(32, entidadeNova.getData_fim()!= null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(33, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(34, entidadeNova.getHora_inicio()!= null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(35, entidadeNova.getHora_fim()!= null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(36, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(37, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(38, entidadeNova.getComentario()); //comentario
		stmt.setBigDecimal(39, entidadeNova.getQtde()); //qtde
		stmt.setString(40, entidadeNova.getTipo_qtde()); //tipo_qtde
		stmt.setString(41, entidadeNova.getUnidade()); //unidade
		stmt.setString(42, entidadeNova.getFaculdade()); //faculdade
		stmt.setString(43, entidadeNova.getMotivo()); //motivo
		stmt.setString(44, entidadeNova.getCurso()); //curso
		stmt.setString(45, entidadeNova.getCentro_de_custo()); //centro_de_custo
		stmt.setString(46, entidadeNova.getNatureza()); //natureza
		stmt.setString(47, entidadeNova.getDisciplina()); //disciplina
		stmt.setString(48, entidadeNova.getTurma()); //turma
		stmt.setBigDecimal(49, entidadeNova.getPreferencia() != null ? new BigDecimal(entidadeNova.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(50, entidadeNova.getTurno()); //turno
		stmt.setTimestamp(51, entidadeNova.getData_confirmacao()!= null ? new java.sql.Timestamp(entidadeNova.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(52, entidadeNova.getData_ult_alt()!= null ? new java.sql.Timestamp(entidadeNova.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(53, entidadeNova.getUsuario()); //usuario
		// Outputs are registered only for 1 and for 28 to 53, so the procedure cannot return
		// altered old values.
		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(28, Types.NUMERIC); //atv_docente
		stmt.registerOutParameter(29, Types.NUMERIC); //num_func
		stmt.registerOutParameter(30, Types.NUMERIC); //codativ_docen
		stmt.registerOutParameter(31, Types.TIMESTAMP); //data_ini
		stmt.registerOutParameter(32, Types.TIMESTAMP); //data_fim
		stmt.registerOutParameter(33, Types.NUMERIC); //dia_semana
		stmt.registerOutParameter(34, Types.TIMESTAMP); //hora_inicio
		stmt.registerOutParameter(35, Types.TIMESTAMP); //hora_fim
		stmt.registerOutParameter(36, Types.NUMERIC); //ano
		stmt.registerOutParameter(37, Types.NUMERIC); //periodo
		stmt.registerOutParameter(38, Types.VARCHAR); //comentario
		stmt.registerOutParameter(39, Types.DECIMAL); //qtde
		stmt.registerOutParameter(40, Types.VARCHAR); //tipo_qtde
		stmt.registerOutParameter(41, Types.VARCHAR); //unidade
		stmt.registerOutParameter(42, Types.VARCHAR); //faculdade
		stmt.registerOutParameter(43, Types.VARCHAR); //motivo
		stmt.registerOutParameter(44, Types.VARCHAR); //curso
		stmt.registerOutParameter(45, Types.VARCHAR); //centro_de_custo
		stmt.registerOutParameter(46, Types.VARCHAR); //natureza
		stmt.registerOutParameter(47, Types.VARCHAR); //disciplina
		stmt.registerOutParameter(48, Types.VARCHAR); //turma
		stmt.registerOutParameter(49, Types.NUMERIC); //preferencia
		stmt.registerOutParameter(50, Types.VARCHAR); //turno
		stmt.registerOutParameter(51, Types.TIMESTAMP); //data_confirmacao
		stmt.registerOutParameter(52, Types.TIMESTAMP); //data_ult_alt
		stmt.registerOutParameter(53, Types.VARCHAR); //usuario
		
			stmt.execute();
			erro = stmt.getString(1);

			// Reads the new values back into entidadeNova. ATV_DOCENTE, NUM_FUNC, CODATIV_DOCEN
			// and DIA_SEMANA use primitive getters, which give 0 for SQL NULL. ANO, PERIODO and
			// PREFERENCIA keep null by testing getObject first.
			entidadeNova.setAtv_docente(stmt.getLong(28)); //atv_docente
			entidadeNova.setNum_func(stmt.getLong(29)); //num_func
			entidadeNova.setCodativ_docen(stmt.getShort(30)); //codativ_docen
			entidadeNova.setData_ini(stmt.getTimestamp(31)); //data_ini
			entidadeNova.setData_fim(stmt.getTimestamp(32)); //data_fim
			entidadeNova.setDia_semana(stmt.getByte(33)); //dia_semana
			entidadeNova.setHora_inicio(stmt.getTimestamp(34)); //hora_inicio
			entidadeNova.setHora_fim(stmt.getTimestamp(35)); //hora_fim
			entidadeNova.setAno(stmt.getObject(36) == null ? null : stmt.getShort(36)); //ano
			entidadeNova.setPeriodo(stmt.getObject(37) == null ? null : stmt.getByte(37)); //periodo
			entidadeNova.setComentario(stmt.getString(38)); //comentario
			entidadeNova.setQtde(stmt.getBigDecimal(39)); //qtde
			entidadeNova.setTipo_qtde(stmt.getString(40)); //tipo_qtde
			entidadeNova.setUnidade(stmt.getString(41)); //unidade
			entidadeNova.setFaculdade(stmt.getString(42)); //faculdade
			entidadeNova.setMotivo(stmt.getString(43)); //motivo
			entidadeNova.setCurso(stmt.getString(44)); //curso
			entidadeNova.setCentro_de_custo(stmt.getString(45)); //centro_de_custo
			entidadeNova.setNatureza(stmt.getString(46)); //natureza
			entidadeNova.setDisciplina(stmt.getString(47)); //disciplina
			entidadeNova.setTurma(stmt.getString(48)); //turma
			entidadeNova.setPreferencia(stmt.getObject(49) == null ? null : stmt.getShort(49)); //preferencia
			entidadeNova.setTurno(stmt.getString(50)); //turno
			entidadeNova.setData_confirmacao(stmt.getTimestamp(51)); //data_confirmacao
			entidadeNova.setData_ult_alt(stmt.getTimestamp(52)); //data_ult_alt
			entidadeNova.setUsuario(stmt.getString(53)); //usuario
		
		} catch (SQLException e) {
			// As in the insert path, the SQLException message becomes a TechneApplicationException
			// whichever branch runs.
			if (e.getErrorCode() > 50000) {
				///Custom
				throw new TechneApplicationException(e.getMessage());
			} else {
				//Padrão banco
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Returns the procedure's message. entidadeNova now holds whatever the procedure output.
		return erro;

	}

	/**
	 * Post-update counterpart with the same 53 inputs, old values first. Only the message slot is
	 * an output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_docente_atividades_horarios entidadeNova, Ly_docente_atividades_horarios entidadeVelha) {

		//executar Event Procedure POS Update, caso exista
		
		if (!existeEP("a_APoU_LY_DOCENTE_ATIVIDADES_HORARIOS")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_ATIVIDADES_HORARIOS(?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?,?,?,?,?,?"
					 + ",?,?,?,?,?,?)}")) {


		// The binding of parameters 1 to 53 mirrors executePrU exactly, so the two procedures see
		// the same layout.
		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidadeVelha.getAtv_docente() != null ? new BigDecimal(entidadeVelha.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(3, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(4, entidadeVelha.getCodativ_docen() != null ? new BigDecimal(entidadeVelha.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(5, entidadeVelha.getData_ini()!= null ? new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(6, entidadeVelha.getData_fim()!= null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(7, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(8, entidadeVelha.getHora_inicio()!= null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(9, entidadeVelha.getHora_fim()!= null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(10, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(11, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(12, entidadeVelha.getComentario()); //comentario
		stmt.setBigDecimal(13, entidadeVelha.getQtde()); //qtde
		stmt.setString(14, entidadeVelha.getTipo_qtde()); //tipo_qtde
		stmt.setString(15, entidadeVelha.getUnidade()); //unidade
		stmt.setString(16, entidadeVelha.getFaculdade()); //faculdade
		stmt.setString(17, entidadeVelha.getMotivo()); //motivo
		stmt.setString(18, entidadeVelha.getCurso()); //curso
		stmt.setString(19, entidadeVelha.getCentro_de_custo()); //centro_de_custo
		stmt.setString(20, entidadeVelha.getNatureza()); //natureza
		stmt.setString(21, entidadeVelha.getDisciplina()); //disciplina
		stmt.setString(22, entidadeVelha.getTurma()); //turma
		stmt.setBigDecimal(23, entidadeVelha.getPreferencia() != null ? new BigDecimal(entidadeVelha.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(24, entidadeVelha.getTurno()); //turno
		stmt.setTimestamp(25, entidadeVelha.getData_confirmacao()!= null ? new java.sql.Timestamp(entidadeVelha.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(26, entidadeVelha.getData_ult_alt()!= null ? new java.sql.Timestamp(entidadeVelha.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(27, entidadeVelha.getUsuario()); //usuario
		stmt.setBigDecimal(28, entidadeNova.getAtv_docente() != null ? new BigDecimal(entidadeNova.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(29, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(30, entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(31, entidadeNova.getData_ini()!= null ? new java.sql.Timestamp(entidadeNova.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(32, entidadeNova.getData_fim()!= null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(33, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(34, entidadeNova.getHora_inicio()!= null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(35, entidadeNova.getHora_fim()!= null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(36, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(37, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(38, entidadeNova.getComentario()); //comentario
		stmt.setBigDecimal(39, entidadeNova.getQtde()); //qtde
		stmt.setString(40, entidadeNova.getTipo_qtde()); //tipo_qtde
		stmt.setString(41, entidadeNova.getUnidade()); //unidade
		stmt.setString(42, entidadeNova.getFaculdade()); //faculdade
		stmt.setString(43, entidadeNova.getMotivo()); //motivo
		stmt.setString(44, entidadeNova.getCurso()); //curso
		stmt.setString(45, entidadeNova.getCentro_de_custo()); //centro_de_custo
		stmt.setString(46, entidadeNova.getNatureza()); //natureza
		stmt.setString(47, entidadeNova.getDisciplina()); //disciplina
		stmt.setString(48, entidadeNova.getTurma()); //turma
		stmt.setBigDecimal(49, entidadeNova.getPreferencia() != null ? new BigDecimal(entidadeNova.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(50, entidadeNova.getTurno()); //turno
		stmt.setTimestamp(51, entidadeNova.getData_confirmacao()!= null ? new java.sql.Timestamp(entidadeNova.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(52, entidadeNova.getData_ult_alt()!= null ? new java.sql.Timestamp(entidadeNova.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(53, entidadeNova.getUsuario()); //usuario
		// Only parameter 1 is read after execute.
		stmt.registerOutParameter(1, Types.VARCHAR);
		
			stmt.execute();
			erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				///Custom
				throw new TechneApplicationException(e.getMessage());
			} else {
				//Padrão banco
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;

	}

	/**
	 * Calls the pre-delete procedure a_APrD_LY_DOCENTE_ATIVIDADES_HORARIOS with the same
	 * 27-parameter layout and in/out registration as the pre-insert call. It receives the single
	 * entity being removed. The outputs are copied back into that entity, so the procedure can
	 * change the object the caller holds.
	 */
	@Override
	protected String executePrD(Ly_docente_atividades_horarios entidade) {

		//executar Event Procedure PRÉ Delete, caso exista
		
		if (!existeEP("a_APrD_LY_DOCENTE_ATIVIDADES_HORARIOS")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_ATIVIDADES_HORARIOS(?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?,?,?"
					+ ",?,?)}")) {


		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getAtv_docente() != null ? new BigDecimal(entidade.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(4, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(5, entidade.getData_ini()!= null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(6, entidade.getData_fim()!= null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(7, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(8, entidade.getHora_inicio()!= null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(9, entidade.getHora_fim()!= null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(12, entidade.getComentario()); //comentario
		stmt.setBigDecimal(13, entidade.getQtde()); //qtde
		stmt.setString(14, entidade.getTipo_qtde()); //tipo_qtde
		stmt.setString(15, entidade.getUnidade()); //unidade
		stmt.setString(16, entidade.getFaculdade()); //faculdade
		stmt.setString(17, entidade.getMotivo()); //motivo
		stmt.setString(18, entidade.getCurso()); //curso
		stmt.setString(19, entidade.getCentro_de_custo()); //centro_de_custo
		stmt.setString(20, entidade.getNatureza()); //natureza
		stmt.setString(21, entidade.getDisciplina()); //disciplina
		stmt.setString(22, entidade.getTurma()); //turma
		stmt.setBigDecimal(23, entidade.getPreferencia() != null ? new BigDecimal(entidade.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(24, entidade.getTurno()); //turno
		stmt.setTimestamp(25, entidade.getData_confirmacao()!= null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(26, entidade.getData_ult_alt()!= null ? new java.sql.Timestamp(entidade.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(27, entidade.getUsuario()); //usuario
		// All 27 slots are registered as outputs, mirroring executePrI.
		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(2, Types.NUMERIC); //atv_docente
		stmt.registerOutParameter(3, Types.NUMERIC); //num_func
		stmt.registerOutParameter(4, Types.NUMERIC); //codativ_docen
		stmt.registerOutParameter(5, Types.TIMESTAMP); //data_ini
		stmt.registerOutParameter(6, Types.TIMESTAMP); //data_fim
		stmt.registerOutParameter(7, Types.NUMERIC); //dia_semana
		stmt.registerOutParameter(8, Types.TIMESTAMP); //hora_inicio
		stmt.registerOutParameter(9, Types.TIMESTAMP); //hora_fim
		stmt.registerOutParameter(10, Types.NUMERIC); //ano
		stmt.registerOutParameter(11, Types.NUMERIC); //periodo
		stmt.registerOutParameter(12, Types.VARCHAR); //comentario
		stmt.registerOutParameter(13, Types.DECIMAL); //qtde
		stmt.registerOutParameter(14, Types.VARCHAR); //tipo_qtde
		stmt.registerOutParameter(15, Types.VARCHAR); //unidade
		stmt.registerOutParameter(16, Types.VARCHAR); //faculdade
		stmt.registerOutParameter(17, Types.VARCHAR); //motivo
		stmt.registerOutParameter(18, Types.VARCHAR); //curso
		stmt.registerOutParameter(19, Types.VARCHAR); //centro_de_custo
		stmt.registerOutParameter(20, Types.VARCHAR); //natureza
		stmt.registerOutParameter(21, Types.VARCHAR); //disciplina
		stmt.registerOutParameter(22, Types.VARCHAR); //turma
		stmt.registerOutParameter(23, Types.NUMERIC); //preferencia
		stmt.registerOutParameter(24, Types.VARCHAR); //turno
		stmt.registerOutParameter(25, Types.TIMESTAMP); //data_confirmacao
		stmt.registerOutParameter(26, Types.TIMESTAMP); //data_ult_alt
		stmt.registerOutParameter(27, Types.VARCHAR); //usuario
		
			stmt.execute();
			erro = stmt.getString(1);

			// ATV_DOCENTE, NUM_FUNC, CODATIV_DOCEN and DIA_SEMANA are read with primitive getters
			// here, so SQL NULL outputs become 0. ANO, PERIODO and PREFERENCIA test getObject
			// first and keep null.
			entidade.setAtv_docente(stmt.getLong(2)); //atv_docente
			entidade.setNum_func(stmt.getLong(3)); //num_func
			entidade.setCodativ_docen(stmt.getShort(4)); //codativ_docen
			entidade.setData_ini(stmt.getTimestamp(5)); //data_ini
			entidade.setData_fim(stmt.getTimestamp(6)); //data_fim
			entidade.setDia_semana(stmt.getByte(7)); //dia_semana
			entidade.setHora_inicio(stmt.getTimestamp(8)); //hora_inicio
			entidade.setHora_fim(stmt.getTimestamp(9)); //hora_fim
			entidade.setAno(stmt.getObject(10) == null ? null : stmt.getShort(10)); //ano
			entidade.setPeriodo(stmt.getObject(11) == null ? null : stmt.getByte(11)); //periodo
			entidade.setComentario(stmt.getString(12)); //comentario
			entidade.setQtde(stmt.getBigDecimal(13)); //qtde
			entidade.setTipo_qtde(stmt.getString(14)); //tipo_qtde
			entidade.setUnidade(stmt.getString(15)); //unidade
			entidade.setFaculdade(stmt.getString(16)); //faculdade
			entidade.setMotivo(stmt.getString(17)); //motivo
			entidade.setCurso(stmt.getString(18)); //curso
			entidade.setCentro_de_custo(stmt.getString(19)); //centro_de_custo
			entidade.setNatureza(stmt.getString(20)); //natureza
			entidade.setDisciplina(stmt.getString(21)); //disciplina
			entidade.setTurma(stmt.getString(22)); //turma
			entidade.setPreferencia(stmt.getObject(23) == null ? null : stmt.getShort(23)); //preferencia
			entidade.setTurno(stmt.getString(24)); //turno
			entidade.setData_confirmacao(stmt.getTimestamp(25)); //data_confirmacao
			entidade.setData_ult_alt(stmt.getTimestamp(26)); //data_ult_alt
			entidade.setUsuario(stmt.getString(27)); //usuario
		
		} catch (SQLException e) {
			// Same handling as the other hooks: a TechneApplicationException with the driver's
			// message, whatever the error code.
			if (e.getErrorCode() > 50000) {
				//Personalizado
				throw new TechneApplicationException(e.getMessage());
			} else {
				//Padrão banco
				throw new TechneApplicationException(e.getMessage());
			}

		}

		return erro;

	}

	/**
	 * Post-delete procedure a_APoD_LY_DOCENTE_ATIVIDADES_HORARIOS. Apart from the message slot it
	 * takes inputs only. Returns null when the procedure is absent, otherwise its message, and
	 * never modifies the entity.
	 */
	@Override
	protected String executePoD(Ly_docente_atividades_horarios entidade) {

		//executar Event Procedure POS Delete, caso exista
		
		if (!existeEP("a_APoD_LY_DOCENTE_ATIVIDADES_HORARIOS")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_ATIVIDADES_HORARIOS(?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?"
					+ ",?,?,?,?,?,?,?,?,?,?,?"
					+ ",?,?)}")) {


		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getAtv_docente() != null ? new BigDecimal(entidade.getAtv_docente().longValue()) : null); //atv_docente
		stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null); //num_func
		stmt.setBigDecimal(4, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null); //codativ_docen
		stmt.setTimestamp(5, entidade.getData_ini()!= null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null); //data_ini
		stmt.setTimestamp(6, entidade.getData_fim()!= null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null); //data_fim
		stmt.setBigDecimal(7, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null); //dia_semana
		stmt.setTimestamp(8, entidade.getHora_inicio()!= null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null); //hora_inicio
		stmt.setTimestamp(9, entidade.getHora_fim()!= null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null); //hora_fim
		stmt.setBigDecimal(10, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null); //ano
		stmt.setBigDecimal(11, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null); //periodo
		stmt.setString(12, entidade.getComentario()); //comentario
		stmt.setBigDecimal(13, entidade.getQtde()); //qtde
		stmt.setString(14, entidade.getTipo_qtde()); //tipo_qtde
		stmt.setString(15, entidade.getUnidade()); //unidade
		stmt.setString(16, entidade.getFaculdade()); //faculdade
		stmt.setString(17, entidade.getMotivo()); //motivo
		stmt.setString(18, entidade.getCurso()); //curso
		stmt.setString(19, entidade.getCentro_de_custo()); //centro_de_custo
		stmt.setString(20, entidade.getNatureza()); //natureza
		stmt.setString(21, entidade.getDisciplina()); //disciplina
		stmt.setString(22, entidade.getTurma()); //turma
		stmt.setBigDecimal(23, entidade.getPreferencia() != null ? new BigDecimal(entidade.getPreferencia().shortValue()) : null); //preferencia
		stmt.setString(24, entidade.getTurno()); //turno
		stmt.setTimestamp(25, entidade.getData_confirmacao()!= null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null); //data_confirmacao
		stmt.setTimestamp(26, entidade.getData_ult_alt()!= null ? new java.sql.Timestamp(entidade.getData_ult_alt().getTime()) : null); //data_ult_alt
		stmt.setString(27, entidade.getUsuario()); //usuario
		// Only the message slot is registered, so nothing is read back into the entity after
		// execute.
		stmt.registerOutParameter(1, Types.VARCHAR);
		
			stmt.execute();
			erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				//Personalizado
				throw new TechneApplicationException(e.getMessage());
			} else {
				//Padrão banco
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Returns the procedure's message, as every hook in this class does.
		return erro;

	}

}
