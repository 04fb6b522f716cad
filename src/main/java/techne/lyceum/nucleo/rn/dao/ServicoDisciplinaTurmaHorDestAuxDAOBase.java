/*
 * Maps one table, LY_DISCIPLINA_TURMA_HOR_DEST_AUX, for the generic ServicoDAO machinery. It
 * describes the table's 20 columns, checks that required values are present and within size before
 * a write, and confirms keys through the repository. It also runs one optional stored procedure
 * for each hook method. validarCampos chains validarNull and validarTamanhoCampos over the row or
 * rows an operation touches, and every failure becomes a LyceumException whose text comes from
 * getErrorMessage. Each execute method first asks existeEP whether its procedure exists and
 * returns null when it does not. Otherwise it passes every column by position: executePrI,
 * executePrU and executePrD copy values returned by the procedure back into an entity, while
 * executePoI, executePoU and executePoD only return the procedure's message text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;

/**
 * Declared abstract, so it is used through a subclass; getRepositorio, existeEP and the hook
 * signatures come from ServicoDAO, and every method below goes through them for database access.
 */
public abstract class ServicoDisciplinaTurmaHorDestAuxDAOBase extends ServicoDAO<Ly_disciplina_turma_hor_dest_aux> {

	/**
	 * The same table name is the suffix of all six stored procedure names called below, so a
	 * rename has to be made in those call strings and existeEP arguments as well.
	 */
	public String getTabela() {
		
		return "LY_DISCIPLINA_TURMA_HOR_DEST_AUX";
		
	}
	
	/**
	 * Builds the column descriptors from scratch on each call. The sizes here are the same limits
	 * validarTamanhoCampos enforces by hand: 15 for ID, ID_DISCIPLINA_TURMA_DEST_AUX and NUM_FUNC,
	 * 4 for ANO, 2 for PERIODO, 1 for DIA_SEMANA, 3 for AULA, 20 for each code column and 10
	 * digits for QTDE_AULA. A size changed in one place must also be changed in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
	
		// A new list is built each time and nothing is cached, so a caller that modifies the
		// returned list does not affect later calls.
		final List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		{
			// Each brace block builds one DataMap with exactly three keys, nomeColuna, tipoColuna
			// and tamanhoColuna, and adds it to the list; the braces keep the local names of the
			// blocks apart.
			final DataMap id = new DataMap();
			id.put("nomeColuna", "ID");
			id.put("tipoColuna", "T_NUMERO_GRANDE");
			id.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(id);
		}
	
		{
			// Required by validarNull on every checked row, and passed as a long-based BigDecimal
			// in slot 3 of every procedure call.
			final DataMap id_disciplina_turma_dest_aux = new DataMap();
			id_disciplina_turma_dest_aux.put("nomeColuna", "ID_DISCIPLINA_TURMA_DEST_AUX");
			id_disciplina_turma_dest_aux.put("tipoColuna", "T_NUMERO_GRANDE");
			id_disciplina_turma_dest_aux.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(id_disciplina_turma_dest_aux);
		}
	
		{
			// ANO is limited to 4 characters, checked on the toString form of the value, so the
			// sign of a negative number counts toward the length.
			final DataMap ano = new DataMap();
			ano.put("nomeColuna", "ANO");
			ano.put("tipoColuna", "T_ANO");
			ano.put("tamanhoColuna", Integer.valueOf(4));
			listaColunas.add(ano);
		}
	
		{
			final DataMap periodo = new DataMap();
			periodo.put("nomeColuna", "PERIODO");
			periodo.put("tipoColuna", "T_SEMESTRE2");
			periodo.put("tamanhoColuna", Integer.valueOf(2));
			listaColunas.add(periodo);
		}
	
		{
			final DataMap disciplina = new DataMap();
			disciplina.put("nomeColuna", "DISCIPLINA");
			disciplina.put("tipoColuna", "T_CODIGO");
			disciplina.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(disciplina);
		}
	
		{
			final DataMap turma = new DataMap();
			turma.put("nomeColuna", "TURMA");
			turma.put("tipoColuna", "T_CODIGO");
			turma.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(turma);
		}
	
		{
			final DataMap turno = new DataMap();
			turno.put("nomeColuna", "TURNO");
			turno.put("tipoColuna", "T_CODIGO");
			turno.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(turno);
		}
	
		{
			final DataMap faculdade = new DataMap();
			faculdade.put("nomeColuna", "FACULDADE");
			faculdade.put("tipoColuna", "T_CODIGO");
			faculdade.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(faculdade);
		}
	
		{
			// Unlike its neighbours, DIA_SEMANA carries the plain type name numeric instead of a
			// T_ domain name. Its size of 1 means validarTamanhoCampos accepts only the values 0
			// to 9.
			final DataMap dia_semana = new DataMap();
			dia_semana.put("nomeColuna", "DIA_SEMANA");
			dia_semana.put("tipoColuna", "numeric");
			dia_semana.put("tamanhoColuna", Integer.valueOf(1));
			listaColunas.add(dia_semana);
		}
	
		{
			// AULA allows 3 characters: 999 and -99 pass the size check, while 1000 and -100 do
			// not.
			final DataMap aula = new DataMap();
			aula.put("nomeColuna", "AULA");
			aula.put("tipoColuna", "T_NUMERO_PEQUENO");
			aula.put("tamanhoColuna", Integer.valueOf(3));
			listaColunas.add(aula);
		}
	
		{
			final DataMap num_func = new DataMap();
			num_func.put("nomeColuna", "NUM_FUNC");
			num_func.put("tipoColuna", "T_NUMFUNC");
			num_func.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(num_func);
		}
	
		{
			// DATA_INICIO is the only date column validarNull requires; DATA_FIM, HORAINI_AULA and
			// HORAFIM_AULA may be null and then reach the procedures as SQL NULL.
			final DataMap data_inicio = new DataMap();
			data_inicio.put("nomeColuna", "DATA_INICIO");
			data_inicio.put("tipoColuna", "T_DATA");
			data_inicio.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(data_inicio);
		}
	
		{
			final DataMap data_fim = new DataMap();
			data_fim.put("nomeColuna", "DATA_FIM");
			data_fim.put("tipoColuna", "T_DATA");
			data_fim.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(data_fim);
		}
	
		{
			final DataMap dependencia = new DataMap();
			dependencia.put("nomeColuna", "DEPENDENCIA");
			dependencia.put("tipoColuna", "T_CODIGO");
			dependencia.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(dependencia);
		}
	
		{
			// Both hour columns are described with size 23 and travel to the procedures as full
			// java.sql.Timestamp values, not as a separate time type.
			final DataMap horaini_aula = new DataMap();
			horaini_aula.put("nomeColuna", "HORAINI_AULA");
			horaini_aula.put("tipoColuna", "T_HORA");
			horaini_aula.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(horaini_aula);
		}
	
		{
			final DataMap horafim_aula = new DataMap();
			horafim_aula.put("nomeColuna", "HORAFIM_AULA");
			horafim_aula.put("tipoColuna", "T_HORA");
			horafim_aula.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(horafim_aula);
		}
	
		{
			// Size 10 here is the precision limit applied after QTDE_AULA is rounded to two
			// decimals; it is the only column checked by digit count rather than by string length.
			final DataMap qtde_aula = new DataMap();
			qtde_aula.put("nomeColuna", "QTDE_AULA");
			qtde_aula.put("tipoColuna", "T_DECIMAL_MEDIO");
			qtde_aula.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(qtde_aula);
		}
	
		{
			final DataMap frequencia = new DataMap();
			frequencia.put("nomeColuna", "FREQUENCIA");
			frequencia.put("tipoColuna", "T_CODIGO");
			frequencia.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(frequencia);
		}
	
		{
			final DataMap tipo_aula_docente = new DataMap();
			tipo_aula_docente.put("nomeColuna", "TIPO_AULA_DOCENTE");
			tipo_aula_docente.put("tipoColuna", "T_CODIGO");
			tipo_aula_docente.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(tipo_aula_docente);
		}
	
		{
			// STAMP_ATUALIZACAO uses the plain type name datetime. validarNull requires it on
			// every checked row, including the old row of a REMOCAO.
			final DataMap stamp_atualizacao = new DataMap();
			stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
			stamp_atualizacao.put("tipoColuna", "datetime");
			stamp_atualizacao.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(stamp_atualizacao);
		}
	
		// The list holds 20 descriptors, in the same order as procedure slots 2 to 21.
		return listaColunas;
	
	}
	
	/**
	 * Looks up a text for each known key. If MensagemLyceum.get returns anything other than the
	 * key itself, that catalogue text wins; otherwise the built-in Portuguese default is used. The
	 * key must not be null, since the first chave.equals call would throw NullPointerException.
	 * The keys are distinct, so the first matching branch is the only one that applies.
	 */
	public String getErrorMessage(final String chave) {
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.id.nao.informado")) {
			// A catalogue lookup that hands back the key unchanged counts as "no entry", and
			// control falls to the default text. Example: if get returns the same string as the
			// key, the method returns "Campo id não informado.". The catalogue is asked a second
			// time to produce the value that is returned.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo id não informado.";
		}
		
		// Keys follow two shapes: campo.<column>.nao.informado, raised by validarNull, and
		// tamanho.campo.<column>.nao.permitido, raised by validarTamanhoCampos. A new column that
		// needs either check also needs its branch here, or callers see the raw key.
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.id_disciplina_turma_dest_aux.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo id_disciplina_turma_dest_aux não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.id_disciplina_turma_dest_aux.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_disciplina_turma_dest_aux não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo periodo não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo turma não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo turno não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turno não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo faculdade não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo faculdade não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.dia_semana.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dia_semana não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dia_semana não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aula não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aula não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.num_func.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo num_func não informado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_func não permitido.";
		}
		
		// DATA_INICIO has only a "nao.informado" key, because validarTamanhoCampos does not
		// measure date columns.
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.data_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo data_inicio não informado.";
		}
		
		// DEPENDENCIA has only a size key: it is optional in validarNull but length-checked when
		// present.
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dependencia não permitido.";
		}
		
		// QTDE_AULA is the only column with both a size key and a precision key;
		// validarTamanhoCampos raises the size key when the rounded value has more than 10
		// significant digits.
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.qtde_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo qtde_aula não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.precisao.campo.qtde_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo qtde_aula não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.frequencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo frequencia não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.tipo_aula_docente.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_aula_docente não permitido.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo stamp_atualizacao não informado.";
		}
		
		// validarPrimaryKey raises this text for both REMOCAO and ALTERACAO when the repository
		// cannot find the key.
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.disciplinaturmahordestaux.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DisciplinaTurmaHorDestAux não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.disciplinaturmahordestaux.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DisciplinaTurmaHorDestAux já cadastrado.";
		}
		
		// Any key not listed above comes back as the message itself. A misspelt key therefore
		// shows its raw text to the user instead of failing.
		return chave;
		
	}
	
	/**
	 * Checks required fields in a fixed order and throws on the first missing one, so a row
	 * missing several values reports only the earliest in this order. The entity itself must not
	 * be null. DATA_FIM, DEPENDENCIA, both hour columns, QTDE_AULA, FREQUENCIA and
	 * TIPO_AULA_DOCENTE may be absent. Setting validaIdentity to false lets a row without an id
	 * through, which validarCampos uses for INSERCAO.
	 */
	protected void validarNull(final Ly_disciplina_turma_hor_dest_aux entidade, final boolean validaIdentity) {
		
		// The emptiness test runs first, but the flag decides: with validaIdentity false this
		// branch never throws. For example, an inserted row whose id is null passes here.
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.id.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getId_disciplina_turma_dest_aux())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.id_disciplina_turma_dest_aux.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.ano.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.periodo.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.disciplina.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.turma.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.turno.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.faculdade.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getDia_semana())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.dia_semana.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getAula())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.aula.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.num_func.nao.informado"));
		}
		
		// Only the start date is enforced; a null DATA_FIM passes here and is sent to the
		// procedures as SQL NULL.
		if (Validacoes.ehNullOuVazio(entidade.getData_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.data_inicio.nao.informado"));
		}
		
		// The stamp must be set before validation on every operation, because REMOCAO and
		// ALTERACAO also check the old row for it.
		if (Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
		}
		
	}
	
	/**
	 * Applies the size limits from getDefinicaoColunas to each non-null field. A null value is
	 * skipped, since presence is validarNull's job. Numeric fields are measured by the length of
	 * their toString text, and string fields by their length in Java chars. As in validarNull, the
	 * first violation found is the one reported.
	 */
	protected void validarTamanhoCampos(final Ly_disciplina_turma_hor_dest_aux entidade) {
		
		// Example: id 1234567890123456 has 16 characters and is rejected. -123456789012345 is also
		// rejected, because the minus sign makes it 16 characters.
		if (entidade.getId() != null && entidade.getId().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.id.nao.permitido"));
		}
		
		if (entidade.getId_disciplina_turma_dest_aux() != null && entidade.getId_disciplina_turma_dest_aux().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.id_disciplina_turma_dest_aux.nao.permitido"));
		}
		
		// Example: ANO 12345 gives "12345", 5 characters, which exceeds 4 and throws; 999 passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		
		// PERIODO allows two characters: 12 passes, 100 fails, and -1 passes while -10 fails,
		// because the sign is counted.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		
		// Code columns allow up to 20 chars; a 21-character DISCIPLINA throws here before any
		// procedure runs.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		
		// One character leaves room for a single digit only: 0 to 9 pass, while 10 or any negative
		// value such as -1 (two characters) throws.
		if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		}
		
		if (entidade.getAula() != null && entidade.getAula().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.aula.nao.permitido"));
		}
		
		// NUM_FUNC follows the same 15-character rule as the ids; for example 1234567890123456
		// fails.
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		
		// DEPENDENCIA is optional, so it is measured only when non-null.
		if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}
		
		// A local holder for QTDE_AULA. setScale returns a new BigDecimal, so the rounding below
		// never changes the entity, and the procedures receive the value exactly as it was set.
		BigDecimal number;
	
		number = entidade.getQtde_aula();
		// ehNullOuVazio decides whether the value is measured; when it is treated as empty,
		// QTDE_AULA is not checked at all, because it is optional.
		if (!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded to two decimals with HALF_UP and trailing zeros are dropped
			// before its digits are counted. Example: 123456789.125 becomes 123456789.13, which
			// has precision 11 and is rejected. 123456789.10 becomes 123456789.1, which has
			// precision 10 and passes. 100.00 becomes 1E+2, with precision 1.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// precision counts every significant digit on both sides of the point, so the limit of
			// 10 covers the integer and fraction digits together.
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.qtde_aula.nao.permitido"));
			}
		}
		
		// FREQUENCIA and TIPO_AULA_DOCENTE are optional codes, measured only when set, with the
		// same 20-character limit.
		if (entidade.getFrequencia() != null && entidade.getFrequencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.frequencia.nao.permitido"));
		}
		
		if (entidade.getTipo_aula_docente() != null && entidade.getTipo_aula_docente().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.tamanho.campo.tipo_aula_docente.nao.permitido"));
		}
		
	}
	
	/**
	 * Picks the row or rows to check by operation. INSERCAO checks the new row without requiring
	 * an id. REMOCAO checks the old row with the id required. ALTERACAO checks both rows with the
	 * id required. Any other OperacaoDAO value skips validation here. In each branch the presence
	 * check runs before the size check.
	 */
	@Override
	protected void validarCampos(final Ly_disciplina_turma_hor_dest_aux entidadeVelha, final Ly_disciplina_turma_hor_dest_aux entidadeNova, final OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.INSERCAO) {
		
			// Passing false lets an insert omit the id, while every other required column must
			// still be present.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		
		} else if (operacao == OperacaoDAO.REMOCAO) {
		
			// For REMOCAO only the old row is examined, and it needs every required column, the id
			// and stamp included, not just the key.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			
			// The new row is checked before the old one, so when both are invalid the error
			// reported is the one found in the new row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		}
		
	}
	
	/**
	 * Confirms that a key exists through the repository's existePK before REMOCAO or ALTERACAO.
	 * INSERCAO and any other operation pass through unchecked.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_disciplina_turma_hor_dest_aux entidadeVelha, final Ly_disciplina_turma_hor_dest_aux entidadeNova, final OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test short-circuits: a REMOCAO with a null key throws "nao.cadastrado"
			// without querying the repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_disciplina_turma_hor_dest_aux.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.disciplinaturmahordestaux.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For ALTERACAO a null key on the new row skips the lookup and passes. Only a non-null
			// key that the repository cannot find throws.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_disciplina_turma_hor_dest_aux.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_disciplina_turma_hor_dest_aux.cadastro.disciplinaturmahordestaux.nao.cadastrado"));
			}
		}
		
	}
	
	/**
	 * Returns null when the procedure does not exist. Otherwise it returns whatever the procedure
	 * leaves in slot 1, which may itself be null. The entity passed in is modified in place.
	 */
	@Override
	protected String executePrI(Ly_disciplina_turma_hor_dest_aux entidade) {
		
		// existeEP decides per procedure name, so a database without this procedure skips the call
		// and returns null without opening a statement.
		if (!existeEP("a_APrI_LY_DISCIPLINA_TURMA_HOR_DEST_AUX")) return null;
		
		// The connection comes from the repository and is not closed here; the try block closes
		// only the CallableStatement, and it does so even when execute throws.
		final Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DISCIPLINA_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// 21 slots: slot 1 is the error text and slots 2 to 21 are the columns in
			// getDefinicaoColunas order. Adding a column means changing the placeholder count,
			// every set/register/get index and both row halves in the update calls.
			// Slot 1 is sent as NULL for the procedure to fill.
			stmt.setString(1, null);
			// Integer-valued fields are widened to BigDecimal from longValue, shortValue or
			// byteValue to fit the NUMERIC out-type registered for the same slot. A null field is
			// passed as a null BigDecimal, which goes to the procedure as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidade.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			// Code columns are passed as plain strings; null reaches the procedure as SQL NULL,
			// and sizes have already been limited by validarTamanhoCampos.
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getTurma());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(10, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			// Date and time columns are sent as java.sql.Timestamp built from the same millisecond
			// value; a null field becomes SQL NULL.
			stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
			stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(15, entidade.getDependencia());
			stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			// QTDE_AULA goes out exactly as the entity holds it: the two-decimal rounding in
			// validarTamanhoCampos worked on a copy.
			stmt.setBigDecimal(18, entidade.getQtde_aula());
			stmt.setString(19, entidade.getFrequencia());
			stmt.setString(20, entidade.getTipo_aula_docente());
			stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Registering slots 1 to 21 as out parameters turns the column slots into in/out
			// values. Each registered type must agree with the setter used for that slot: NUMERIC
			// for whole numbers, DECIMAL for QTDE_AULA, TIMESTAMP for dates and hours, and VARCHAR
			// for codes.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
			// A database error raised during execute skips all read-back, so the entity keeps its
			// values from before the call.
			stmt.execute();
			// Slot 1 becomes the method's result; the caller decides what a non-null text means.
			erro = stmt.getString(1);
			// The out values overwrite the entity, so the procedure can change any column before
			// the row is written. getLong, getShort and getByte return 0 for an SQL NULL, so a
			// value cleared by the procedure comes back as 0, not null; a null id stays null.
			entidade.setId(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setId_disciplina_turma_dest_aux(stmt.getLong(3));
			// ANO, PERIODO, DIA_SEMANA and AULA come back narrowed to short or byte to match the
			// entity's field types.
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			// String read-backs keep SQL NULL as null, so the procedure can clear an optional code
			// column.
			entidade.setDisciplina(stmt.getString(6));
			entidade.setTurma(stmt.getString(7));
			entidade.setTurno(stmt.getString(8));
			entidade.setFaculdade(stmt.getString(9));
			entidade.setDia_semana(stmt.getByte(10));
			entidade.setAula(stmt.getShort(11));
			entidade.setNum_func(stmt.getLong(12));
			// getTimestamp returns null for SQL NULL, so date and hour columns the procedure
			// clears stay null on the entity.
			entidade.setData_inicio(stmt.getTimestamp(13));
			entidade.setData_fim(stmt.getTimestamp(14));
			entidade.setDependencia(stmt.getString(15));
			entidade.setHoraini_aula(stmt.getTimestamp(16));
			entidade.setHorafim_aula(stmt.getTimestamp(17));
			// getBigDecimal also maps SQL NULL to null; the scale of a returned value is whatever
			// the driver produces, with no rounding here.
			entidade.setQtde_aula(stmt.getBigDecimal(18));
			entidade.setFrequencia(stmt.getString(19));
			entidade.setTipo_aula_docente(stmt.getString(20));
			entidade.setStamp_atualizacao(stmt.getTimestamp(21));
		} catch (final SQLException e) {
			// Both branches wrap the driver's message in a TechneApplicationException, so callers
			// see the same exception type whatever the error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		// Reached only after a successful execute, so this is always the slot 1 value read above.
		return erro;
		
	}
	
	/**
	 * Sends the same 21 values as executePrI, but registers only slot 1 as an out parameter.
	 * Nothing is read back, so the entity stays exactly as it was.
	 */
	@Override
	protected String executePoI(final Ly_disciplina_turma_hor_dest_aux entidade) {
		
		if (!existeEP("a_APoI_LY_DISCIPLINA_TURMA_HOR_DEST_AUX")) return null;
		
		final Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// The call still lists 21 placeholders, so the procedure must accept all of them even
		// though only the message slot returns a value.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DISCIPLINA_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidade.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getTurma());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(10, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
			stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(15, entidade.getDependencia());
			stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(18, entidade.getQtde_aula());
			stmt.setString(19, entidade.getFrequencia());
			stmt.setString(20, entidade.getTipo_aula_docente());
			stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Only the message slot is an out parameter here; slots 2 to 21 are input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			// The result is the procedure's slot 1 text, which may be null; a missing procedure
			// already returned null above.
			erro = stmt.getString(1);
		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}
	
	/**
	 * The parameters arrive new row first, but the procedure receives the old row first: slot 1 is
	 * the message, slots 2 to 21 are the old row and slots 22 to 41 are the new row. Only the new
	 * row is read back, into entidadeNova. Adding a column means updating both halves and the
	 * 41-placeholder call string.
	 */
	@Override
	protected String executePrU(Ly_disciplina_turma_hor_dest_aux entidadeNova, Ly_disciplina_turma_hor_dest_aux entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_DISCIPLINA_TURMA_HOR_DEST_AUX")) return null;
		
		final Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// The call string has 41 placeholders: 1 message plus 20 columns for each of the two rows.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DISCIPLINA_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old-row values use the same conversions as executePrI and are input-only, because
			// slots 2 to 21 are never registered as out parameters.
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidadeVelha.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setString(7, entidadeVelha.getTurma());
			stmt.setString(8, entidadeVelha.getTurno());
			stmt.setString(9, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(10, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
			stmt.setString(15, entidadeVelha.getDependencia());
			stmt.setTimestamp(16, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(17, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(18, entidadeVelha.getQtde_aula());
			stmt.setString(19, entidadeVelha.getFrequencia());
			stmt.setString(20, entidadeVelha.getTipo_aula_docente());
			stmt.setTimestamp(21, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			// Each new-row slot is its old-row slot plus 20; for example, DISCIPLINA is slot 6 for
			// the old row and slot 26 for the new one.
			stmt.setBigDecimal(22, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId().longValue()) : null);
			stmt.setBigDecimal(23, entidadeNova.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidadeNova.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(24, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(25, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(26, entidadeNova.getDisciplina());
			stmt.setString(27, entidadeNova.getTurma());
			stmt.setString(28, entidadeNova.getTurno());
			stmt.setString(29, entidadeNova.getFaculdade());
			stmt.setBigDecimal(30, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(31, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setBigDecimal(32, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setTimestamp(33, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);
			stmt.setTimestamp(34, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
			stmt.setString(35, entidadeNova.getDependencia());
			stmt.setTimestamp(36, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(37, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(38, entidadeNova.getQtde_aula());
			stmt.setString(39, entidadeNova.getFrequencia());
			stmt.setString(40, entidadeNova.getTipo_aula_docente());
			stmt.setTimestamp(41, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			// Slot 1 and slots 22 to 41 are registered as out parameters, in the same type order
			// as in executePrI, shifted by 20.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(37, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(38, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// Here the id is read straight through getLong with no null test, so an SQL NULL id
			// comes back as 0 on entidadeNova, unlike executePrI where a null id stays null.
			entidadeNova.setId(stmt.getLong(22));
			entidadeNova.setId_disciplina_turma_dest_aux(stmt.getLong(23));
			entidadeNova.setAno(stmt.getShort(24));
			entidadeNova.setPeriodo(stmt.getByte(25));
			// As in executePrI, string and timestamp read-backs can become null, while every
			// numeric read-back turns SQL NULL into 0.
			entidadeNova.setDisciplina(stmt.getString(26));
			entidadeNova.setTurma(stmt.getString(27));
			entidadeNova.setTurno(stmt.getString(28));
			entidadeNova.setFaculdade(stmt.getString(29));
			entidadeNova.setDia_semana(stmt.getByte(30));
			entidadeNova.setAula(stmt.getShort(31));
			entidadeNova.setNum_func(stmt.getLong(32));
			entidadeNova.setData_inicio(stmt.getTimestamp(33));
			entidadeNova.setData_fim(stmt.getTimestamp(34));
			entidadeNova.setDependencia(stmt.getString(35));
			entidadeNova.setHoraini_aula(stmt.getTimestamp(36));
			entidadeNova.setHorafim_aula(stmt.getTimestamp(37));
			// The new row's QTDE_AULA takes whatever the procedure returns, and is not checked
			// again against the 10-digit limit after the call.
			entidadeNova.setQtde_aula(stmt.getBigDecimal(38));
			entidadeNova.setFrequencia(stmt.getString(39));
			entidadeNova.setTipo_aula_docente(stmt.getString(40));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(41));
		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}
	
	/**
	 * Sends the same 41 values as executePrU, with the old row in slots 2 to 21 and the new row in
	 * slots 22 to 41. Only slot 1 comes back, so neither entity is changed.
	 */
	@Override
	protected String executePoU(final Ly_disciplina_turma_hor_dest_aux entidadeNova, final Ly_disciplina_turma_hor_dest_aux entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_DISCIPLINA_TURMA_HOR_DEST_AUX")) return null;
		
		final Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DISCIPLINA_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidadeVelha.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setString(7, entidadeVelha.getTurma());
			stmt.setString(8, entidadeVelha.getTurno());
			stmt.setString(9, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(10, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setBigDecimal(12, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
			stmt.setString(15, entidadeVelha.getDependencia());
			stmt.setTimestamp(16, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(17, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(18, entidadeVelha.getQtde_aula());
			stmt.setString(19, entidadeVelha.getFrequencia());
			stmt.setString(20, entidadeVelha.getTipo_aula_docente());
			stmt.setTimestamp(21, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(22, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId().longValue()) : null);
			stmt.setBigDecimal(23, entidadeNova.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidadeNova.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(24, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(25, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(26, entidadeNova.getDisciplina());
			stmt.setString(27, entidadeNova.getTurma());
			stmt.setString(28, entidadeNova.getTurno());
			stmt.setString(29, entidadeNova.getFaculdade());
			stmt.setBigDecimal(30, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(31, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setBigDecimal(32, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setTimestamp(33, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);
			stmt.setTimestamp(34, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
			stmt.setString(35, entidadeNova.getDependencia());
			stmt.setTimestamp(36, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(37, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(38, entidadeNova.getQtde_aula());
			stmt.setString(39, entidadeNova.getFrequencia());
			stmt.setString(40, entidadeNova.getTipo_aula_docente());
			stmt.setTimestamp(41, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			// Only the message slot is registered; the procedure still has to declare all 41
			// positions for the call to bind.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}
	
	/**
	 * Uses the same 21-slot layout as executePrI on the row being removed, and copies every
	 * returned value back onto that entity. Later steps that use this object therefore see any
	 * value the procedure changed.
	 */
	@Override
	protected String executePrD(final Ly_disciplina_turma_hor_dest_aux entidade) {
		
		if (!existeEP("a_APrD_LY_DISCIPLINA_TURMA_HOR_DEST_AUX")) return null;
		
		final Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// The placeholder count and slot order must stay aligned with executePrI, since both use
		// the getDefinicaoColunas order for slots 2 to 21.
		try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DISCIPLINA_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidade.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getTurma());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(10, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
			stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(15, entidade.getDependencia());
			stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(18, entidade.getQtde_aula());
			stmt.setString(19, entidade.getFrequencia());
			stmt.setString(20, entidade.getTipo_aula_docente());
			stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// All 21 slots are in/out here, with the same type per slot as in executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The id is read straight through getLong, so an SQL NULL id becomes 0 on the entity;
			// the other numeric read-backs follow the same rule.
			entidade.setId(stmt.getLong(2));
			entidade.setId_disciplina_turma_dest_aux(stmt.getLong(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setTurma(stmt.getString(7));
			entidade.setTurno(stmt.getString(8));
			entidade.setFaculdade(stmt.getString(9));
			entidade.setDia_semana(stmt.getByte(10));
			entidade.setAula(stmt.getShort(11));
			entidade.setNum_func(stmt.getLong(12));
			entidade.setData_inicio(stmt.getTimestamp(13));
			entidade.setData_fim(stmt.getTimestamp(14));
			entidade.setDependencia(stmt.getString(15));
			entidade.setHoraini_aula(stmt.getTimestamp(16));
			entidade.setHorafim_aula(stmt.getTimestamp(17));
			entidade.setQtde_aula(stmt.getBigDecimal(18));
			entidade.setFrequencia(stmt.getString(19));
			entidade.setTipo_aula_docente(stmt.getString(20));
			entidade.setStamp_atualizacao(stmt.getTimestamp(21));
		} catch (final SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}
	
	/**
	 * Uses the same 21 inputs as executePrD but reads back only the message, so the removed entity
	 * is left unchanged.
	 */
	@Override
	protected String executePoD(final Ly_disciplina_turma_hor_dest_aux entidade) {
		
		if (!existeEP("a_APoD_LY_DISCIPLINA_TURMA_HOR_DEST_AUX")) return null;
		
		final Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DISCIPLINA_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getId_disciplina_turma_dest_aux() != null ? new BigDecimal(entidade.getId_disciplina_turma_dest_aux().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getTurma());
			stmt.setString(8, entidade.getTurno());
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(10, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
			stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
			stmt.setString(15, entidade.getDependencia());
			stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
			stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
			stmt.setBigDecimal(18, entidade.getQtde_aula());
			stmt.setString(19, entidade.getFrequencia());
			stmt.setString(20, entidade.getTipo_aula_docente());
			stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			// The method returns null only when existeEP reports the procedure missing; otherwise
			// it returns the procedure's slot 1 text, which can itself be null.
			erro = stmt.getString(1);
		} catch (final SQLException e) {
			// As in the other execute methods, an SQLException is rethrown as a
			// TechneApplicationException carrying the driver's message, and any read-back has not
			// happened.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}
	
}
