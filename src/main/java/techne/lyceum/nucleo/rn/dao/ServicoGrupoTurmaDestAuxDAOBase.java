/*
 * Keeps the LY_GRUPO_TURMA_DEST_AUX table in step with Ly_grupo_turma_dest_aux entities: it
 * describes the table's 39 columns, turns message keys into text, validates entities and calls
 * optional stored procedures. validarCampos runs validarNull and then validarTamanhoCampos on
 * whichever of the old and new entity the OperacaoDAO value selects. For REMOCAO and ALTERACAO,
 * validarPrimaryKey checks through getRepositorio that the affected key exists. The six execute
 * hooks each call one procedure, and only when existeEP finds it. Each binds every column in
 * getDefinicaoColunas order and returns the message the procedure leaves in its first parameter.
 * executePrI, executePrU and executePrD also copy the procedure's output values back into an
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;

/**
 * Binds ServicoDAO to Ly_grupo_turma_dest_aux, so every overridden hook below receives that entity
 * type. The class is abstract, so it is used through a concrete subclass.
 */
public abstract class ServicoGrupoTurmaDestAuxDAOBase extends ServicoDAO<Ly_grupo_turma_dest_aux>
{
	/**
	 * The table name ends every procedure name called below, e.g. a_APrI_LY_GRUPO_TURMA_DEST_AUX,
	 * so renaming it here does not rename those calls.
	 */
	public String getTabela()
	{
		return "LY_GRUPO_TURMA_DEST_AUX";
	}
	
	/**
	 * Builds the column metadata as one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The list order is the parameter order of every procedure call in this
	 * class. The k-th entry is bound at slot k + 1, and in the two-entity update calls the new
	 * entity's value also goes at slot k + 40.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// A new list is built on every call, so a caller that edits the returned list does not
		// affect later calls.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// ID and COD_GRUPO are T_NUMERO_GRANDE with size 15. This is the same 15-character ceiling
		// that validarTamanhoCampos applies to the decimal text of those numbers.
		DataMap id = new DataMap();
		id.put("nomeColuna","ID");
		id.put("tipoColuna","T_NUMERO_GRANDE");
		id.put("tamanhoColuna",15);
		listaColunas.add(id);
		DataMap cod_grupo = new DataMap();
		cod_grupo.put("nomeColuna","COD_GRUPO");
		cod_grupo.put("tipoColuna","T_NUMERO_GRANDE");
		cod_grupo.put("tamanhoColuna",15);
		listaColunas.add(cod_grupo);
		// TIPO_GRUPO and SITUACAO_PROCESSO are the two T_ALFAMEDIUM columns of size 50, and
		// validarTamanhoCampos rejects strings longer than 50 characters for both.
		DataMap tipo_grupo = new DataMap();
		tipo_grupo.put("nomeColuna","TIPO_GRUPO");
		tipo_grupo.put("tipoColuna","T_ALFAMEDIUM");
		tipo_grupo.put("tamanhoColuna",50);
		listaColunas.add(tipo_grupo);
		// Every T_CODIGO column carries size 20, and each maps to a String field whose length
		// validarTamanhoCampos checks against 20.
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
		// SERIE is T_NUMERO_PEQUENO with size 3, counted as characters of its text, so 999 passes
		// the size check and 1000 does not.
		DataMap serie = new DataMap();
		serie.put("nomeColuna","SERIE");
		serie.put("tipoColuna","T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna",3);
		listaColunas.add(serie);
		DataMap grupo_disc = new DataMap();
		grupo_disc.put("nomeColuna","GRUPO_DISC");
		grupo_disc.put("tipoColuna","T_CODIGO");
		grupo_disc.put("tamanhoColuna",20);
		listaColunas.add(grupo_disc);
		DataMap grade_turma_serie = new DataMap();
		grade_turma_serie.put("nomeColuna","GRADE_TURMA_SERIE");
		grade_turma_serie.put("tipoColuna","T_CODIGO");
		grade_turma_serie.put("tamanhoColuna",20);
		listaColunas.add(grade_turma_serie);
		// NUM_FUNC_TURMA_SERIE and NUM_FUNC share type T_NUMFUNC with size 15. Both travel to the
		// procedures as BigDecimal and come back through getLong guarded by getObject.
		DataMap num_func_turma_serie = new DataMap();
		num_func_turma_serie.put("nomeColuna","NUM_FUNC_TURMA_SERIE");
		num_func_turma_serie.put("tipoColuna","T_NUMFUNC");
		num_func_turma_serie.put("tamanhoColuna",15);
		listaColunas.add(num_func_turma_serie);
		DataMap faculdade_turma_serie = new DataMap();
		faculdade_turma_serie.put("nomeColuna","FACULDADE_TURMA_SERIE");
		faculdade_turma_serie.put("tipoColuna","T_CODIGO");
		faculdade_turma_serie.put("tamanhoColuna",20);
		listaColunas.add(faculdade_turma_serie);
		DataMap dependencia_turma_serie = new DataMap();
		dependencia_turma_serie.put("nomeColuna","DEPENDENCIA_TURMA_SERIE");
		dependencia_turma_serie.put("tipoColuna","T_CODIGO");
		dependencia_turma_serie.put("tamanhoColuna",20);
		listaColunas.add(dependencia_turma_serie);
		// NUM_ALUNOS_TURMA_SERIE and NUM_ALUNOS are T_NUMERO with size 10, so 9999999999 is the
		// longest value text accepted.
		DataMap num_alunos_turma_serie = new DataMap();
		num_alunos_turma_serie.put("nomeColuna","NUM_ALUNOS_TURMA_SERIE");
		num_alunos_turma_serie.put("tipoColuna","T_NUMERO");
		num_alunos_turma_serie.put("tamanhoColuna",10);
		listaColunas.add(num_alunos_turma_serie);
		// The four T_DATA columns declare size 23, but validarTamanhoCampos has no check for
		// dates. They are only tested for null when converted to timestamps for binding.
		DataMap dt_inicio_turma_serie = new DataMap();
		dt_inicio_turma_serie.put("nomeColuna","DT_INICIO_TURMA_SERIE");
		dt_inicio_turma_serie.put("tipoColuna","T_DATA");
		dt_inicio_turma_serie.put("tamanhoColuna",23);
		listaColunas.add(dt_inicio_turma_serie);
		DataMap dt_fim_turma_serie = new DataMap();
		dt_fim_turma_serie.put("nomeColuna","DT_FIM_TURMA_SERIE");
		dt_fim_turma_serie.put("tipoColuna","T_DATA");
		dt_fim_turma_serie.put("tamanhoColuna",23);
		listaColunas.add(dt_fim_turma_serie);
		// ANO and ANO_COPIA_ORIGEM are T_ANO with size 4, matching the four-character limit on the
		// year's text: 2024 passes and 10000 fails.
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna",4);
		listaColunas.add(ano);
		// PERIODO and PERIODO_COPIA_ORIGEM are T_SEMESTRE2 of size 2. They are sent as BigDecimal
		// and read back with getByte.
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna","PERIODO");
		periodo.put("tipoColuna","T_SEMESTRE2");
		periodo.put("tamanhoColuna",2);
		listaColunas.add(periodo);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna","DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna",20);
		listaColunas.add(disciplina);
		DataMap turma = new DataMap();
		turma.put("nomeColuna","TURMA");
		turma.put("tipoColuna","T_CODIGO");
		turma.put("tamanhoColuna",20);
		listaColunas.add(turma);
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna","NUM_FUNC");
		num_func.put("tipoColuna","T_NUMFUNC");
		num_func.put("tamanhoColuna",15);
		listaColunas.add(num_func);
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna","FACULDADE");
		faculdade.put("tipoColuna","T_CODIGO");
		faculdade.put("tamanhoColuna",20);
		listaColunas.add(faculdade);
		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna","DEPENDENCIA");
		dependencia.put("tipoColuna","T_CODIGO");
		dependencia.put("tamanhoColuna",20);
		listaColunas.add(dependencia);
		DataMap num_alunos = new DataMap();
		num_alunos.put("nomeColuna","NUM_ALUNOS");
		num_alunos.put("tipoColuna","T_NUMERO");
		num_alunos.put("tamanhoColuna",10);
		listaColunas.add(num_alunos);
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna","DT_INICIO");
		dt_inicio.put("tipoColuna","T_DATA");
		dt_inicio.put("tamanhoColuna",23);
		listaColunas.add(dt_inicio);
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna","DT_FIM");
		dt_fim.put("tipoColuna","T_DATA");
		dt_fim.put("tamanhoColuna",23);
		listaColunas.add(dt_fim);
		DataMap nivel = new DataMap();
		nivel.put("nomeColuna","NIVEL");
		nivel.put("tipoColuna","T_CODIGO");
		nivel.put("tamanhoColuna",20);
		listaColunas.add(nivel);
		// T_SIMNAO columns have size 1. They are bound with setString but registered as CHAR, and
		// validarTamanhoCampos rejects any value longer than one character.
		DataMap turma_em_elaboracao = new DataMap();
		turma_em_elaboracao.put("nomeColuna","TURMA_EM_ELABORACAO");
		turma_em_elaboracao.put("tipoColuna","T_SIMNAO");
		turma_em_elaboracao.put("tamanhoColuna",1);
		listaColunas.add(turma_em_elaboracao);
		DataMap situacao_processo = new DataMap();
		situacao_processo.put("nomeColuna","SITUACAO_PROCESSO");
		situacao_processo.put("tipoColuna","T_ALFAMEDIUM");
		situacao_processo.put("tamanhoColuna",50);
		listaColunas.add(situacao_processo);
		// ANO_COPIA_ORIGEM, PERIODO_COPIA_ORIGEM, DISCIPLINA_COPIA_ORIGEM and TURMA_COPIA_ORIGEM
		// repeat the type and size of ANO, PERIODO, DISCIPLINA and TURMA. validarNull requires
		// none of the COPIA_ORIGEM columns.
		DataMap grade_id_copia_origem = new DataMap();
		grade_id_copia_origem.put("nomeColuna","GRADE_ID_COPIA_ORIGEM");
		grade_id_copia_origem.put("tipoColuna","T_NUMERO_GRANDE");
		grade_id_copia_origem.put("tamanhoColuna",15);
		listaColunas.add(grade_id_copia_origem);
		DataMap ano_copia_origem = new DataMap();
		ano_copia_origem.put("nomeColuna","ANO_COPIA_ORIGEM");
		ano_copia_origem.put("tipoColuna","T_ANO");
		ano_copia_origem.put("tamanhoColuna",4);
		listaColunas.add(ano_copia_origem);
		DataMap periodo_copia_origem = new DataMap();
		periodo_copia_origem.put("nomeColuna","PERIODO_COPIA_ORIGEM");
		periodo_copia_origem.put("tipoColuna","T_SEMESTRE2");
		periodo_copia_origem.put("tamanhoColuna",2);
		listaColunas.add(periodo_copia_origem);
		DataMap disciplina_copia_origem = new DataMap();
		disciplina_copia_origem.put("nomeColuna","DISCIPLINA_COPIA_ORIGEM");
		disciplina_copia_origem.put("tipoColuna","T_CODIGO");
		disciplina_copia_origem.put("tamanhoColuna",20);
		listaColunas.add(disciplina_copia_origem);
		DataMap turma_copia_origem = new DataMap();
		turma_copia_origem.put("nomeColuna","TURMA_COPIA_ORIGEM");
		turma_copia_origem.put("tipoColuna","T_CODIGO");
		turma_copia_origem.put("tamanhoColuna",20);
		listaColunas.add(turma_copia_origem);
		DataMap copiar_horarios = new DataMap();
		copiar_horarios.put("nomeColuna","COPIAR_HORARIOS");
		copiar_horarios.put("tipoColuna","T_SIMNAO");
		copiar_horarios.put("tamanhoColuna",1);
		listaColunas.add(copiar_horarios);
		DataMap criar_disciplinas_proxima_serie = new DataMap();
		criar_disciplinas_proxima_serie.put("nomeColuna","CRIAR_DISCIPLINAS_PROXIMA_SERIE");
		criar_disciplinas_proxima_serie.put("tipoColuna","T_SIMNAO");
		criar_disciplinas_proxima_serie.put("tamanhoColuna",1);
		listaColunas.add(criar_disciplinas_proxima_serie);
		DataMap criar_turma_serie = new DataMap();
		criar_turma_serie.put("nomeColuna","CRIAR_TURMA_SERIE");
		criar_turma_serie.put("tipoColuna","T_SIMNAO");
		criar_turma_serie.put("tamanhoColuna",1);
		listaColunas.add(criar_turma_serie);
		DataMap copiar_docente_principal = new DataMap();
		copiar_docente_principal.put("nomeColuna","COPIAR_DOCENTE_PRINCIPAL");
		copiar_docente_principal.put("tipoColuna","T_SIMNAO");
		copiar_docente_principal.put("tamanhoColuna",1);
		listaColunas.add(copiar_docente_principal);
		DataMap copiar_dependencia = new DataMap();
		copiar_dependencia.put("nomeColuna","COPIAR_DEPENDENCIA");
		copiar_dependencia.put("tipoColuna","T_SIMNAO");
		copiar_dependencia.put("tamanhoColuna",1);
		listaColunas.add(copiar_dependencia);
		// STAMP_ATUALIZACAO is the last column, so it sits at slot 40 for a single entity and at
		// slot 79 for the new entity in the update calls. Its type string is datetime rather than
		// one of the T_ names.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna","STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna","datetime");
		stamp_atualizacao.put("tamanhoColuna",23);
		listaColunas.add(stamp_atualizacao);
		// The returned list holds 39 entries, one for each column bound in the procedure calls.
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. For each key it knows, it prefers the MensagemLyceum
	 * entry and otherwise falls back to a built-in Portuguese sentence; a lookup result equal to
	 * the key itself counts as no entry. Keys are compared with equals, so a difference in case or
	 * spacing falls through to the final return.
	 */
	public String getErrorMessage(String chave)
	{
		// chave must not be null, because chave.equals is called on it first and would throw
		// NullPointerException.
		if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.id.nao.informado"))
		{
			// MensagemLyceum.get is called once for the comparison and again for the return, so
			// the lookup runs twice whenever an entry exists.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			// Reached only when the lookup gives back the key unchanged. For example, get on the
			// id.nao.informado key returning that same string yields "Campo id não informado.".
			return "Campo id não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.id.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo id não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.cod_grupo.nao.informado"))
		{
			// Keys ending in campo...nao.informado exist only for id, cod_grupo, tipo_grupo, ano,
			// periodo and stamp_atualizacao, the six fields that validarNull tests.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Campo cod_grupo não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.cod_grupo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo cod_grupo não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.tipo_grupo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Campo tipo_grupo não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.tipo_grupo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo tipo_grupo não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.curso.nao.permitido"))
		{
			// From curso on, each field has only a tamanho...nao.permitido key. These are the
			// optional fields that validarTamanhoCampos measures and validarNull never tests.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo curso não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo turno não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.curriculo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo curriculo não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo grupo_disc não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.grade_turma_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo grade_turma_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_func_turma_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo num_func_turma_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.faculdade_turma_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo faculdade_turma_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.dependencia_turma_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo dependencia_turma_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_alunos_turma_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo num_alunos_turma_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.ano.nao.informado"))
		{
			// ano is both required and size-checked, so it has both kinds of key; periodo below
			// has the same pair.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Campo ano não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo ano não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.periodo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Campo periodo não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo periodo não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo disciplina não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo turma não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo num_func não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo faculdade não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo dependencia não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_alunos.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo num_alunos não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.nivel.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo nivel não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turma_em_elaboracao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo turma_em_elaboracao não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.situacao_processo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo situacao_processo não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.grade_id_copia_origem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo grade_id_copia_origem não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.ano_copia_origem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo ano_copia_origem não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.periodo_copia_origem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo periodo_copia_origem não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.disciplina_copia_origem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo disciplina_copia_origem não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turma_copia_origem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo turma_copia_origem não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.copiar_horarios.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo copiar_horarios não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.criar_disciplinas_proxima_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo criar_disciplinas_proxima_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.criar_turma_serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo criar_turma_serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.copiar_docente_principal.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo copiar_docente_principal não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.copiar_dependencia.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Tamanho do campo copiar_dependencia não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado"))
		{
			// stamp_atualizacao has a required key but no size key, because validarTamanhoCampos
			// does not measure date fields.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "Campo stamp_atualizacao não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.grupoturmadestaux.nao.cadastrado"))
		{
			// validarPrimaryKey uses this key for both REMOCAO and ALTERACAO when the key is
			// absent or existePK does not find it.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "GrupoTurmaDestAux não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_grupo_turma_dest_aux.cadastro.grupoturmadestaux.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave) ;
			return "GrupoTurmaDestAux já cadastrado.";
		}
		// Any key not listed, including a key for another table, comes back unchanged, so the
		// caller shows the key text itself.
		return chave;
	}
	
	/**
	 * Throws LyceumException for the first required field that Validacoes.ehNullOuVazio flags, so
	 * only one problem is reported per call. The order is id, cod_grupo, tipo_grupo, ano, periodo,
	 * stamp_atualizacao. validaIdentity decides whether id is required. A null entidade throws
	 * NullPointerException at the first getter.
	 */
	protected void validarNull(Ly_grupo_turma_dest_aux entidade, boolean validaIdentity)
	{
		// With validaIdentity false, as validarCampos passes for INSERCAO, a missing id is
		// accepted; REMOCAO and ALTERACAO pass true. ehNullOuVazio is evaluated before the flag,
		// so it still runs on id when the flag is false, but its result then has no effect.
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.id.nao.informado"));
		// cod_grupo and tipo_grupo are required on every operation, so an entity missing either is
		// rejected before any of its sizes are checked.
		if (Validacoes.ehNullOuVazio(entidade.getCod_grupo()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.cod_grupo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo_grupo()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.tipo_grupo.nao.informado"));
		// ano and periodo are required here and measured again later. A present but too-long value
		// passes this method and then fails in validarTamanhoCampos.
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.periodo.nao.informado"));
		// stamp_atualizacao is the only date this method requires; the other four dates may be
		// left empty.
		if (Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
	}
	
	/**
	 * Compares the text length of each non-null field with its declared size and throws
	 * LyceumException with the matching tamanho key for the first value that is too long. Null
	 * values are skipped, so errors about missing fields come only from validarNull. The limits
	 * equal the tamanhoColuna values in getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos(Ly_grupo_turma_dest_aux entidade)
	{
		// Numbers are measured by the characters of toString, so a minus sign counts. An id of
		// 999999999999999 has 15 characters and passes, 1000000000000000 has 16 and fails, and a
		// negative id fits one digit fewer.
		if (entidade.getId() != null && entidade.getId().toString().length() > 15)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.id.nao.permitido"));
		if (entidade.getCod_grupo() != null && entidade.getCod_grupo().toString().length() > 15)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.cod_grupo.nao.permitido"));
		// String fields are measured with String.length, which counts UTF-16 units, so trailing
		// spaces count toward the limit.
		if (entidade.getTipo_grupo() != null && entidade.getTipo_grupo().length() > 50)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.tipo_grupo.nao.permitido"));
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.curso.nao.permitido"));
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turno.nao.permitido"));
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.curriculo.nao.permitido"));
		// serie is limited to three characters: 120 passes, 1000 fails, and -50 passes at exactly
		// three.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.serie.nao.permitido"));
		if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
		if (entidade.getGrade_turma_serie() != null && entidade.getGrade_turma_serie().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.grade_turma_serie.nao.permitido"));
		if (entidade.getNum_func_turma_serie() != null && entidade.getNum_func_turma_serie().toString().length() > 15)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_func_turma_serie.nao.permitido"));
		if (entidade.getFaculdade_turma_serie() != null && entidade.getFaculdade_turma_serie().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.faculdade_turma_serie.nao.permitido"));
		if (entidade.getDependencia_turma_serie() != null && entidade.getDependencia_turma_serie().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.dependencia_turma_serie.nao.permitido"));
		// Count fields allow ten characters, so 9999999999 passes and 10000000000 fails.
		if (entidade.getNum_alunos_turma_serie() != null && entidade.getNum_alunos_turma_serie().toString().length() > 10)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_alunos_turma_serie.nao.permitido"));
		// A year of 2024 has four characters and passes; 20240 has five and fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.ano.nao.permitido"));
		// periodo allows two characters, so 1 and 12 pass while 100 fails; -1 also fits in two
		// characters.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido"));
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turma.nao.permitido"));
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido"));
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido"));
		if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido"));
		if (entidade.getNum_alunos() != null && entidade.getNum_alunos().toString().length() > 10)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.num_alunos.nao.permitido"));
		if (entidade.getNivel() != null && entidade.getNivel().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.nivel.nao.permitido"));
		// Each T_SIMNAO flag may hold at most one character, so a value such as "SN" is rejected.
		// The empty string has length 0 and passes this check.
		if (entidade.getTurma_em_elaboracao() != null && entidade.getTurma_em_elaboracao().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turma_em_elaboracao.nao.permitido"));
		if (entidade.getSituacao_processo() != null && entidade.getSituacao_processo().length() > 50)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.situacao_processo.nao.permitido"));
		if (entidade.getGrade_id_copia_origem() != null && entidade.getGrade_id_copia_origem().toString().length() > 15)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.grade_id_copia_origem.nao.permitido"));
		if (entidade.getAno_copia_origem() != null && entidade.getAno_copia_origem().toString().length() > 4)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.ano_copia_origem.nao.permitido"));
		if (entidade.getPeriodo_copia_origem() != null && entidade.getPeriodo_copia_origem().toString().length() > 2)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.periodo_copia_origem.nao.permitido"));
		if (entidade.getDisciplina_copia_origem() != null && entidade.getDisciplina_copia_origem().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.disciplina_copia_origem.nao.permitido"));
		if (entidade.getTurma_copia_origem() != null && entidade.getTurma_copia_origem().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.turma_copia_origem.nao.permitido"));
		if (entidade.getCopiar_horarios() != null && entidade.getCopiar_horarios().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.copiar_horarios.nao.permitido"));
		if (entidade.getCriar_disciplinas_proxima_serie() != null && entidade.getCriar_disciplinas_proxima_serie().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.criar_disciplinas_proxima_serie.nao.permitido"));
		if (entidade.getCriar_turma_serie() != null && entidade.getCriar_turma_serie().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.criar_turma_serie.nao.permitido"));
		if (entidade.getCopiar_docente_principal() != null && entidade.getCopiar_docente_principal().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.copiar_docente_principal.nao.permitido"));
		// copiar_dependencia is the last field measured. The five date columns, including
		// stamp_atualizacao, are never measured here, so a date cannot raise a size error.
		if (entidade.getCopiar_dependencia() != null && entidade.getCopiar_dependencia().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.tamanho.campo.copiar_dependencia.nao.permitido"));
	}

	/**
	 * Chooses which entity to validate from operacao. Each entity gets both checks before the next
	 * one starts, so the first LyceumException raised decides the message. Any operation other
	 * than INSERCAO, REMOCAO and ALTERACAO passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_grupo_turma_dest_aux entidadeVelha, Ly_grupo_turma_dest_aux entidadeNova, OperacaoDAO operacao)
	{
		// INSERCAO validates only entidadeNova and does not require its id. entidadeVelha is not
		// read in this branch, so it may be null.
		if (operacao == OperacaoDAO.INSERCAO)
		{	
			this.validarNull(entidadeNova,false);
			this.validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{	
			// REMOCAO validates only entidadeVelha, with id required; entidadeNova is not read.
			this.validarNull(entidadeVelha,true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{	
			// ALTERACAO requires id on both entities and checks the new one first. An error in the
			// new values is therefore reported even when the old values are invalid too.
			this.validarNull(entidadeNova,true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha,true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks through getRepositorio().existePK that the affected key exists and throws the
	 * nao.cadastrado message when it does not. INSERCAO has no branch here, so this method runs no
	 * existence test for it.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grupo_turma_dest_aux entidadeVelha, Ly_grupo_turma_dest_aux entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// For REMOCAO a null key fails at once, without querying the repository, because the
			// || stops before existePK.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_grupo_turma_dest_aux.class))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.grupoturmadestaux.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// For ALTERACAO the new entity's key is tested. A null key skips the test, so this
			// only rejects a non-null key that existePK does not find.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_grupo_turma_dest_aux.class))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_grupo_turma_dest_aux.cadastro.grupoturmadestaux.nao.cadastrado"));
		}
	}
	
	/**
	 * Runs a_APrI_LY_GRUPO_TURMA_DEST_AUX with every column of entidade, then overwrites each
	 * field of entidade with the value left in its slot, so the procedure can change the object
	 * the caller holds. Returns the procedure's message from slot 1, or null when the procedure is
	 * not available.
	 */
	@Override
	protected String executePrI(Ly_grupo_turma_dest_aux entidade)
	{
		// When existeEP is false, the method returns null without preparing a statement and leaves
		// entidade unchanged.
		if (!this.existeEP("a_APrI_LY_GRUPO_TURMA_DEST_AUX")) return null;
		// The connection comes from the repository and is not in the resource list, so this method
		// closes only the statement, never the connection.
		Connection conn = this.getRepositorio().getConnection();
		// Every path that reaches the return overwrites erro with the slot 1 read; failures leave
		// through the catch instead.
		String erro = "";
		// A SQLException from prepareCall, from any call inside the block or from closing the
		// statement reaches the catch below.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// There are forty placeholders: slot 1 for the message the procedure returns, then the
			// 39 columns of getDefinicaoColunas in the same order, so column k is slot k + 1. A
			// column added to the table needs a placeholder and matching set, register and read
			// calls in all six hook methods.
			// Slot 1 goes in as null and comes back holding the procedure's message. The method
			// returns that text rather than throwing.
			stmt.setString(1, null);
			// Numeric fields go in as exact BigDecimal values built from the boxed number, so an
			// id of 42 is sent as 42. A null field is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId() != null ? 
				new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getCod_grupo() != null ? 
				new BigDecimal(entidade.getCod_grupo()) : null);
			// String fields are passed as they are, and a null string is sent as SQL NULL.
			stmt.setString(4, entidade.getTipo_grupo());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8, entidade.getSerie() != null ? 
				new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(9, entidade.getGrupo_disc());
			stmt.setString(10, entidade.getGrade_turma_serie());
			stmt.setBigDecimal(11, entidade.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_func_turma_serie()) : null);
			stmt.setString(12, entidade.getFaculdade_turma_serie());
			stmt.setString(13, entidade.getDependencia_turma_serie());
			stmt.setBigDecimal(14, entidade.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_alunos_turma_serie()) : null);
			// Dates are converted to java.sql.Timestamp from the same millisecond value. A null
			// date is sent as SQL NULL.
			stmt.setTimestamp(15, entidade.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim_turma_serie().getTime()) : null);
			// ano and periodo get the same null-tolerant conversion as the optional numbers, even
			// though validarNull requires them.
			stmt.setBigDecimal(17, entidade.getAno() != null ? 
				new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(18, entidade.getPeriodo() != null ? 
				new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(19, entidade.getDisciplina());
			stmt.setString(20, entidade.getTurma());
			stmt.setBigDecimal(21, entidade.getNum_func() != null ? 
				new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(22, entidade.getFaculdade());
			stmt.setString(23, entidade.getDependencia());
			stmt.setBigDecimal(24, entidade.getNum_alunos() != null ? 
				new BigDecimal(entidade.getNum_alunos()) : null);
			stmt.setTimestamp(25, entidade.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(26, entidade.getDt_fim() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(27, entidade.getNivel());
			stmt.setString(28, entidade.getTurma_em_elaboracao());
			stmt.setString(29, entidade.getSituacao_processo());
			stmt.setBigDecimal(30, entidade.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidade.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(31, entidade.getAno_copia_origem() != null ? 
				new BigDecimal(entidade.getAno_copia_origem()) : null);
			stmt.setBigDecimal(32, entidade.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidade.getPeriodo_copia_origem()) : null);
			stmt.setString(33, entidade.getDisciplina_copia_origem());
			stmt.setString(34, entidade.getTurma_copia_origem());
			stmt.setString(35, entidade.getCopiar_horarios());
			stmt.setString(36, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(37, entidade.getCriar_turma_serie());
			stmt.setString(38, entidade.getCopiar_docente_principal());
			stmt.setString(39, entidade.getCopiar_dependencia());
			stmt.setTimestamp(40, entidade.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Each slot is registered as an output with the SQL type of its binding: NUMERIC for
			// the BigDecimal slots, TIMESTAMP for dates, VARCHAR or CHAR for strings. A slot that
			// is both set and registered is an input-output parameter, and its value is read back
			// after execute.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.CHAR);
			stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35,java.sql.Types.CHAR);
			stmt.registerOutParameter(36,java.sql.Types.CHAR);
			stmt.registerOutParameter(37,java.sql.Types.CHAR);
			stmt.registerOutParameter(38,java.sql.Types.CHAR);
			stmt.registerOutParameter(39,java.sql.Types.CHAR);
			stmt.registerOutParameter(40,java.sql.Types.TIMESTAMP);
			// The output values can be read only after execute returns.
			stmt.execute();
			// Slot 1 carries the procedure's message, which is null if the procedure leaves it
			// unset.
			erro = stmt.getString(1);
			// id and cod_grupo are read with getLong and no null test. JDBC getLong returns 0 for
			// SQL NULL, so a NULL here becomes 0 in the entity.
			entidade.setId(stmt.getLong(2));
			entidade.setCod_grupo(stmt.getLong(3));
			entidade.setTipo_grupo(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			// The getObject test keeps SQL NULL as null for optional numbers; getShort alone would
			// turn NULL into 0.
			entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setGrupo_disc(stmt.getString(9));
			entidade.setGrade_turma_serie(stmt.getString(10));
			entidade.setNum_func_turma_serie(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setFaculdade_turma_serie(stmt.getString(12));
			entidade.setDependencia_turma_serie(stmt.getString(13));
			entidade.setNum_alunos_turma_serie(stmt.getObject(14) == null ? null : stmt.getLong(14));
			// getTimestamp returns null for SQL NULL, so dates need no extra guard, and the entity
			// receives a java.sql.Timestamp.
			entidade.setDt_inicio_turma_serie(stmt.getTimestamp(15));
			entidade.setDt_fim_turma_serie(stmt.getTimestamp(16));
			// ano and periodo are read without a getObject test, so a NULL year or periodo comes
			// back as 0.
			entidade.setAno(stmt.getShort(17));
			entidade.setPeriodo(stmt.getByte(18));
			entidade.setDisciplina(stmt.getString(19));
			entidade.setTurma(stmt.getString(20));
			entidade.setNum_func(stmt.getObject(21) == null ? null : stmt.getLong(21));
			entidade.setFaculdade(stmt.getString(22));
			entidade.setDependencia(stmt.getString(23));
			entidade.setNum_alunos(stmt.getObject(24) == null ? null : stmt.getLong(24));
			entidade.setDt_inicio(stmt.getTimestamp(25));
			entidade.setDt_fim(stmt.getTimestamp(26));
			entidade.setNivel(stmt.getString(27));
			entidade.setTurma_em_elaboracao(stmt.getString(28));
			entidade.setSituacao_processo(stmt.getString(29));
			// The optional COPIA_ORIGEM numbers keep null through the getObject test, unlike ano
			// and periodo above.
			entidade.setGrade_id_copia_origem(stmt.getObject(30) == null ? null : stmt.getLong(30));
			entidade.setAno_copia_origem(stmt.getObject(31) == null ? null : stmt.getShort(31));
			entidade.setPeriodo_copia_origem(stmt.getObject(32) == null ? null : stmt.getByte(32));
			entidade.setDisciplina_copia_origem(stmt.getString(33));
			entidade.setTurma_copia_origem(stmt.getString(34));
			entidade.setCopiar_horarios(stmt.getString(35));
			entidade.setCriar_disciplinas_proxima_serie(stmt.getString(36));
			entidade.setCriar_turma_serie(stmt.getString(37));
			entidade.setCopiar_docente_principal(stmt.getString(38));
			entidade.setCopiar_dependencia(stmt.getString(39));
			// After this read, every field of entidade holds the value read from its slot.
			entidade.setStamp_atualizacao(stmt.getTimestamp(40));
		}
		catch (SQLException e)
		{
			// Whether or not the error code is above 50000, the result is a
			// TechneApplicationException carrying only the driver's message, so callers see that
			// one exception type.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// The message is returned rather than thrown, so a caller must inspect it to learn what
		// the procedure reported.
		return erro;
	}
	
	/**
	 * Runs a_APoI_LY_GRUPO_TURMA_DEST_AUX with the same 40-slot layout as executePrI. Only slot 1
	 * is an output, so entidade is never modified. Returns the procedure's message, or null when
	 * the procedure is not available.
	 */
	@Override
	protected String executePoI(Ly_grupo_turma_dest_aux entidade)
	{
		if (!this.existeEP("a_APoI_LY_GRUPO_TURMA_DEST_AUX")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// The binding matches executePrI slot for slot, so a change to the column list must be
			// made in both.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? 
				new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getCod_grupo() != null ? 
				new BigDecimal(entidade.getCod_grupo()) : null);
			stmt.setString(4, entidade.getTipo_grupo());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8, entidade.getSerie() != null ? 
				new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(9, entidade.getGrupo_disc());
			stmt.setString(10, entidade.getGrade_turma_serie());
			stmt.setBigDecimal(11, entidade.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_func_turma_serie()) : null);
			stmt.setString(12, entidade.getFaculdade_turma_serie());
			stmt.setString(13, entidade.getDependencia_turma_serie());
			stmt.setBigDecimal(14, entidade.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(15, entidade.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(17, entidade.getAno() != null ? 
				new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(18, entidade.getPeriodo() != null ? 
				new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(19, entidade.getDisciplina());
			stmt.setString(20, entidade.getTurma());
			stmt.setBigDecimal(21, entidade.getNum_func() != null ? 
				new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(22, entidade.getFaculdade());
			stmt.setString(23, entidade.getDependencia());
			stmt.setBigDecimal(24, entidade.getNum_alunos() != null ? 
				new BigDecimal(entidade.getNum_alunos()) : null);
			stmt.setTimestamp(25, entidade.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(26, entidade.getDt_fim() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(27, entidade.getNivel());
			stmt.setString(28, entidade.getTurma_em_elaboracao());
			stmt.setString(29, entidade.getSituacao_processo());
			stmt.setBigDecimal(30, entidade.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidade.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(31, entidade.getAno_copia_origem() != null ? 
				new BigDecimal(entidade.getAno_copia_origem()) : null);
			stmt.setBigDecimal(32, entidade.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidade.getPeriodo_copia_origem()) : null);
			stmt.setString(33, entidade.getDisciplina_copia_origem());
			stmt.setString(34, entidade.getTurma_copia_origem());
			stmt.setString(35, entidade.getCopiar_horarios());
			stmt.setString(36, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(37, entidade.getCriar_turma_serie());
			stmt.setString(38, entidade.getCopiar_docente_principal());
			stmt.setString(39, entidade.getCopiar_dependencia());
			stmt.setTimestamp(40, entidade.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Only the message slot is registered, so slots 2 to 40 are plain inputs and nothing
			// is read back into entidade.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The return inside the try means the statement is closed after the message is read.
			return erro;
		}
		catch(SQLException e)
		{
			// As in executePrI, any SQLException ends as a TechneApplicationException carrying
			// only its message.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Runs a_APrU_LY_GRUPO_TURMA_DEST_AUX with the old and the new entity and copies the
	 * procedure's output into entidadeNova only. entidadeNova comes first in the signature, but
	 * its values occupy the later slots.
	 */
	@Override
	protected String executePrU(Ly_grupo_turma_dest_aux entidadeNova, Ly_grupo_turma_dest_aux entidadeVelha)
	{
		if (!this.existeEP("a_APrU_LY_GRUPO_TURMA_DEST_AUX")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The 79 placeholders are slot 1 for the message, slots 2 to 40 for entidadeVelha and
		// slots 41 to 79 for entidadeNova, both blocks in getDefinicaoColunas order. Column k is
		// old slot k + 1 and new slot k + 40, so ID uses slots 2 and 41 and STAMP_ATUALIZACAO uses
		// slots 40 and 79.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// Old values are converted exactly as in the single-entity calls and are never
			// registered as outputs, so entidadeVelha stays unchanged.
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? 
				new BigDecimal(entidadeVelha.getId()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getCod_grupo() != null ? 
				new BigDecimal(entidadeVelha.getCod_grupo()) : null);
			stmt.setString(4, entidadeVelha.getTipo_grupo());
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? 
				new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(9, entidadeVelha.getGrupo_disc());
			stmt.setString(10, entidadeVelha.getGrade_turma_serie());
			stmt.setBigDecimal(11, entidadeVelha.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidadeVelha.getNum_func_turma_serie()) : null);
			stmt.setString(12, entidadeVelha.getFaculdade_turma_serie());
			stmt.setString(13, entidadeVelha.getDependencia_turma_serie());
			stmt.setBigDecimal(14, entidadeVelha.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidadeVelha.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(15, entidadeVelha.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(16, entidadeVelha.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(17, entidadeVelha.getAno() != null ? 
				new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(18, entidadeVelha.getPeriodo() != null ? 
				new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(19, entidadeVelha.getDisciplina());
			stmt.setString(20, entidadeVelha.getTurma());
			stmt.setBigDecimal(21, entidadeVelha.getNum_func() != null ? 
				new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(22, entidadeVelha.getFaculdade());
			stmt.setString(23, entidadeVelha.getDependencia());
			stmt.setBigDecimal(24, entidadeVelha.getNum_alunos() != null ? 
				new BigDecimal(entidadeVelha.getNum_alunos()) : null);
			stmt.setTimestamp(25, entidadeVelha.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(26, entidadeVelha.getDt_fim() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(27, entidadeVelha.getNivel());
			stmt.setString(28, entidadeVelha.getTurma_em_elaboracao());
			stmt.setString(29, entidadeVelha.getSituacao_processo());
			stmt.setBigDecimal(30, entidadeVelha.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidadeVelha.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(31, entidadeVelha.getAno_copia_origem() != null ? 
				new BigDecimal(entidadeVelha.getAno_copia_origem()) : null);
			stmt.setBigDecimal(32, entidadeVelha.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidadeVelha.getPeriodo_copia_origem()) : null);
			stmt.setString(33, entidadeVelha.getDisciplina_copia_origem());
			stmt.setString(34, entidadeVelha.getTurma_copia_origem());
			stmt.setString(35, entidadeVelha.getCopiar_horarios());
			stmt.setString(36, entidadeVelha.getCriar_disciplinas_proxima_serie());
			stmt.setString(37, entidadeVelha.getCriar_turma_serie());
			stmt.setString(38, entidadeVelha.getCopiar_docente_principal());
			stmt.setString(39, entidadeVelha.getCopiar_dependencia());
			stmt.setTimestamp(40, entidadeVelha.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			// The new block starts with ID at slot 41. Its offset of 39 from the old block must
			// equal the number of columns.
			stmt.setBigDecimal(41, entidadeNova.getId() != null ? 
				new BigDecimal(entidadeNova.getId()) : null);
			stmt.setBigDecimal(42, entidadeNova.getCod_grupo() != null ? 
				new BigDecimal(entidadeNova.getCod_grupo()) : null);
			stmt.setString(43, entidadeNova.getTipo_grupo());
			stmt.setString(44, entidadeNova.getCurso());
			stmt.setString(45, entidadeNova.getTurno());
			stmt.setString(46, entidadeNova.getCurriculo());
			stmt.setBigDecimal(47, entidadeNova.getSerie() != null ? 
				new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setString(48, entidadeNova.getGrupo_disc());
			stmt.setString(49, entidadeNova.getGrade_turma_serie());
			stmt.setBigDecimal(50, entidadeNova.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidadeNova.getNum_func_turma_serie()) : null);
			stmt.setString(51, entidadeNova.getFaculdade_turma_serie());
			stmt.setString(52, entidadeNova.getDependencia_turma_serie());
			stmt.setBigDecimal(53, entidadeNova.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidadeNova.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(54, entidadeNova.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(55, entidadeNova.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(56, entidadeNova.getAno() != null ? 
				new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(57, entidadeNova.getPeriodo() != null ? 
				new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(58, entidadeNova.getDisciplina());
			stmt.setString(59, entidadeNova.getTurma());
			stmt.setBigDecimal(60, entidadeNova.getNum_func() != null ? 
				new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(61, entidadeNova.getFaculdade());
			stmt.setString(62, entidadeNova.getDependencia());
			stmt.setBigDecimal(63, entidadeNova.getNum_alunos() != null ? 
				new BigDecimal(entidadeNova.getNum_alunos()) : null);
			stmt.setTimestamp(64, entidadeNova.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(65, entidadeNova.getDt_fim() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(66, entidadeNova.getNivel());
			stmt.setString(67, entidadeNova.getTurma_em_elaboracao());
			stmt.setString(68, entidadeNova.getSituacao_processo());
			stmt.setBigDecimal(69, entidadeNova.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidadeNova.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(70, entidadeNova.getAno_copia_origem() != null ? 
				new BigDecimal(entidadeNova.getAno_copia_origem()) : null);
			stmt.setBigDecimal(71, entidadeNova.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidadeNova.getPeriodo_copia_origem()) : null);
			stmt.setString(72, entidadeNova.getDisciplina_copia_origem());
			stmt.setString(73, entidadeNova.getTurma_copia_origem());
			stmt.setString(74, entidadeNova.getCopiar_horarios());
			stmt.setString(75, entidadeNova.getCriar_disciplinas_proxima_serie());
			stmt.setString(76, entidadeNova.getCriar_turma_serie());
			stmt.setString(77, entidadeNova.getCopiar_docente_principal());
			stmt.setString(78, entidadeNova.getCopiar_dependencia());
			stmt.setTimestamp(79, entidadeNova.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			// Only slot 1 and the new block are registered, so the procedure can return altered
			// new values but not altered old ones. The types are the single-entity registration
			// shifted by 39.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(42,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(43,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(46,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(48,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(51,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(54,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(55,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(56,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(57,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(58,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(60,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(61,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(62,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(63,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(64,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(65,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(66,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67,java.sql.Types.CHAR);
			stmt.registerOutParameter(68,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(69,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(70,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(71,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(72,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(73,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(74,java.sql.Types.CHAR);
			stmt.registerOutParameter(75,java.sql.Types.CHAR);
			stmt.registerOutParameter(76,java.sql.Types.CHAR);
			stmt.registerOutParameter(77,java.sql.Types.CHAR);
			stmt.registerOutParameter(78,java.sql.Types.CHAR);
			stmt.registerOutParameter(79,java.sql.Types.TIMESTAMP);
			// All reads below depend on this call; the outputs are available only after it.
			stmt.execute();
			erro = stmt.getString(1);
			// entidadeNova's id and cod_grupo use getLong with no null guard, so SQL NULL in slot
			// 41 or 42 becomes 0.
			entidadeNova.setId(stmt.getLong(41));
			entidadeNova.setCod_grupo(stmt.getLong(42));
			entidadeNova.setTipo_grupo(stmt.getString(43));
			entidadeNova.setCurso(stmt.getString(44));
			entidadeNova.setTurno(stmt.getString(45));
			entidadeNova.setCurriculo(stmt.getString(46));
			entidadeNova.setSerie(stmt.getObject(47) == null ? null : stmt.getShort(47));
			entidadeNova.setGrupo_disc(stmt.getString(48));
			entidadeNova.setGrade_turma_serie(stmt.getString(49));
			entidadeNova.setNum_func_turma_serie(stmt.getObject(50) == null ? null : stmt.getLong(50));
			entidadeNova.setFaculdade_turma_serie(stmt.getString(51));
			entidadeNova.setDependencia_turma_serie(stmt.getString(52));
			entidadeNova.setNum_alunos_turma_serie(stmt.getObject(53) == null ? null : stmt.getLong(53));
			entidadeNova.setDt_inicio_turma_serie(stmt.getTimestamp(54));
			entidadeNova.setDt_fim_turma_serie(stmt.getTimestamp(55));
			// As in executePrI, the new entity's ano and periodo are read without a getObject
			// test, so a NULL becomes 0.
			entidadeNova.setAno(stmt.getShort(56));
			entidadeNova.setPeriodo(stmt.getByte(57));
			entidadeNova.setDisciplina(stmt.getString(58));
			entidadeNova.setTurma(stmt.getString(59));
			entidadeNova.setNum_func(stmt.getObject(60) == null ? null : stmt.getLong(60));
			entidadeNova.setFaculdade(stmt.getString(61));
			entidadeNova.setDependencia(stmt.getString(62));
			entidadeNova.setNum_alunos(stmt.getObject(63) == null ? null : stmt.getLong(63));
			entidadeNova.setDt_inicio(stmt.getTimestamp(64));
			entidadeNova.setDt_fim(stmt.getTimestamp(65));
			entidadeNova.setNivel(stmt.getString(66));
			entidadeNova.setTurma_em_elaboracao(stmt.getString(67));
			entidadeNova.setSituacao_processo(stmt.getString(68));
			entidadeNova.setGrade_id_copia_origem(stmt.getObject(69) == null ? null : stmt.getLong(69));
			entidadeNova.setAno_copia_origem(stmt.getObject(70) == null ? null : stmt.getShort(70));
			entidadeNova.setPeriodo_copia_origem(stmt.getObject(71) == null ? null : stmt.getByte(71));
			entidadeNova.setDisciplina_copia_origem(stmt.getString(72));
			entidadeNova.setTurma_copia_origem(stmt.getString(73));
			entidadeNova.setCopiar_horarios(stmt.getString(74));
			entidadeNova.setCriar_disciplinas_proxima_serie(stmt.getString(75));
			entidadeNova.setCriar_turma_serie(stmt.getString(76));
			entidadeNova.setCopiar_docente_principal(stmt.getString(77));
			entidadeNova.setCopiar_dependencia(stmt.getString(78));
			// After this read, entidadeNova holds the values from slots 41 to 79.
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(79));
		}
		catch (SQLException e)
		{
			// Any SQLException, including one from prepareCall or from closing the statement, is
			// rethrown as a TechneApplicationException with the driver's message.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Returns the slot 1 message; entidadeVelha is not modified by this method.
		return erro;
	}
	
	/**
	 * Runs a_APoU_LY_GRUPO_TURMA_DEST_AUX with the same 79-slot layout as executePrU but reads
	 * back only the message, so neither entity is modified. Returns null when existeEP is false.
	 */
	@Override
	protected String executePoU(Ly_grupo_turma_dest_aux entidadeNova, Ly_grupo_turma_dest_aux entidadeVelha)
	{
		if (!this.existeEP("a_APoU_LY_GRUPO_TURMA_DEST_AUX")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Slot 1 is sent as null and is the only output. Slots 2 to 40 carry entidadeVelha and
			// slots 41 to 79 carry entidadeNova.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? 
				new BigDecimal(entidadeVelha.getId()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getCod_grupo() != null ? 
				new BigDecimal(entidadeVelha.getCod_grupo()) : null);
			stmt.setString(4, entidadeVelha.getTipo_grupo());
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? 
				new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(9, entidadeVelha.getGrupo_disc());
			stmt.setString(10, entidadeVelha.getGrade_turma_serie());
			stmt.setBigDecimal(11, entidadeVelha.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidadeVelha.getNum_func_turma_serie()) : null);
			stmt.setString(12, entidadeVelha.getFaculdade_turma_serie());
			stmt.setString(13, entidadeVelha.getDependencia_turma_serie());
			stmt.setBigDecimal(14, entidadeVelha.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidadeVelha.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(15, entidadeVelha.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(16, entidadeVelha.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(17, entidadeVelha.getAno() != null ? 
				new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(18, entidadeVelha.getPeriodo() != null ? 
				new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(19, entidadeVelha.getDisciplina());
			stmt.setString(20, entidadeVelha.getTurma());
			stmt.setBigDecimal(21, entidadeVelha.getNum_func() != null ? 
				new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(22, entidadeVelha.getFaculdade());
			stmt.setString(23, entidadeVelha.getDependencia());
			stmt.setBigDecimal(24, entidadeVelha.getNum_alunos() != null ? 
				new BigDecimal(entidadeVelha.getNum_alunos()) : null);
			stmt.setTimestamp(25, entidadeVelha.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(26, entidadeVelha.getDt_fim() != null ? 
				new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(27, entidadeVelha.getNivel());
			stmt.setString(28, entidadeVelha.getTurma_em_elaboracao());
			stmt.setString(29, entidadeVelha.getSituacao_processo());
			stmt.setBigDecimal(30, entidadeVelha.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidadeVelha.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(31, entidadeVelha.getAno_copia_origem() != null ? 
				new BigDecimal(entidadeVelha.getAno_copia_origem()) : null);
			stmt.setBigDecimal(32, entidadeVelha.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidadeVelha.getPeriodo_copia_origem()) : null);
			stmt.setString(33, entidadeVelha.getDisciplina_copia_origem());
			stmt.setString(34, entidadeVelha.getTurma_copia_origem());
			stmt.setString(35, entidadeVelha.getCopiar_horarios());
			stmt.setString(36, entidadeVelha.getCriar_disciplinas_proxima_serie());
			stmt.setString(37, entidadeVelha.getCriar_turma_serie());
			stmt.setString(38, entidadeVelha.getCopiar_docente_principal());
			stmt.setString(39, entidadeVelha.getCopiar_dependencia());
			stmt.setTimestamp(40, entidadeVelha.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(41, entidadeNova.getId() != null ? 
				new BigDecimal(entidadeNova.getId()) : null);
			stmt.setBigDecimal(42, entidadeNova.getCod_grupo() != null ? 
				new BigDecimal(entidadeNova.getCod_grupo()) : null);
			stmt.setString(43, entidadeNova.getTipo_grupo());
			stmt.setString(44, entidadeNova.getCurso());
			stmt.setString(45, entidadeNova.getTurno());
			stmt.setString(46, entidadeNova.getCurriculo());
			stmt.setBigDecimal(47, entidadeNova.getSerie() != null ? 
				new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setString(48, entidadeNova.getGrupo_disc());
			stmt.setString(49, entidadeNova.getGrade_turma_serie());
			stmt.setBigDecimal(50, entidadeNova.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidadeNova.getNum_func_turma_serie()) : null);
			stmt.setString(51, entidadeNova.getFaculdade_turma_serie());
			stmt.setString(52, entidadeNova.getDependencia_turma_serie());
			stmt.setBigDecimal(53, entidadeNova.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidadeNova.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(54, entidadeNova.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(55, entidadeNova.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(56, entidadeNova.getAno() != null ? 
				new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(57, entidadeNova.getPeriodo() != null ? 
				new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(58, entidadeNova.getDisciplina());
			stmt.setString(59, entidadeNova.getTurma());
			stmt.setBigDecimal(60, entidadeNova.getNum_func() != null ? 
				new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(61, entidadeNova.getFaculdade());
			stmt.setString(62, entidadeNova.getDependencia());
			stmt.setBigDecimal(63, entidadeNova.getNum_alunos() != null ? 
				new BigDecimal(entidadeNova.getNum_alunos()) : null);
			stmt.setTimestamp(64, entidadeNova.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(65, entidadeNova.getDt_fim() != null ? 
				new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(66, entidadeNova.getNivel());
			stmt.setString(67, entidadeNova.getTurma_em_elaboracao());
			stmt.setString(68, entidadeNova.getSituacao_processo());
			stmt.setBigDecimal(69, entidadeNova.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidadeNova.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(70, entidadeNova.getAno_copia_origem() != null ? 
				new BigDecimal(entidadeNova.getAno_copia_origem()) : null);
			stmt.setBigDecimal(71, entidadeNova.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidadeNova.getPeriodo_copia_origem()) : null);
			stmt.setString(72, entidadeNova.getDisciplina_copia_origem());
			stmt.setString(73, entidadeNova.getTurma_copia_origem());
			stmt.setString(74, entidadeNova.getCopiar_horarios());
			stmt.setString(75, entidadeNova.getCriar_disciplinas_proxima_serie());
			stmt.setString(76, entidadeNova.getCriar_turma_serie());
			stmt.setString(77, entidadeNova.getCopiar_docente_principal());
			stmt.setString(78, entidadeNova.getCopiar_dependencia());
			stmt.setTimestamp(79, entidadeNova.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			// With only slot 1 registered, the new-entity slots are plain inputs here, unlike in
			// executePrU.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			// The returned message is null if the procedure does not set slot 1.
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			// Same wrapping into TechneApplicationException as the other five hooks.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Runs a_APrD_LY_GRUPO_TURMA_DEST_AUX with the 40-slot layout of executePrI and copies every
	 * output slot back into entidade, so the procedure can alter the entity the caller holds.
	 * Returns its message, or null when existeEP is false.
	 */
	@Override
	protected String executePrD(Ly_grupo_turma_dest_aux entidade)
	{
		// This check comes before any database work, so no statement is prepared when the
		// procedure is not available.
		if (!this.existeEP("a_APrD_LY_GRUPO_TURMA_DEST_AUX")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? 
				new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getCod_grupo() != null ? 
				new BigDecimal(entidade.getCod_grupo()) : null);
			stmt.setString(4, entidade.getTipo_grupo());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8, entidade.getSerie() != null ? 
				new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(9, entidade.getGrupo_disc());
			stmt.setString(10, entidade.getGrade_turma_serie());
			stmt.setBigDecimal(11, entidade.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_func_turma_serie()) : null);
			stmt.setString(12, entidade.getFaculdade_turma_serie());
			stmt.setString(13, entidade.getDependencia_turma_serie());
			stmt.setBigDecimal(14, entidade.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(15, entidade.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(17, entidade.getAno() != null ? 
				new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(18, entidade.getPeriodo() != null ? 
				new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(19, entidade.getDisciplina());
			stmt.setString(20, entidade.getTurma());
			stmt.setBigDecimal(21, entidade.getNum_func() != null ? 
				new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(22, entidade.getFaculdade());
			stmt.setString(23, entidade.getDependencia());
			stmt.setBigDecimal(24, entidade.getNum_alunos() != null ? 
				new BigDecimal(entidade.getNum_alunos()) : null);
			stmt.setTimestamp(25, entidade.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(26, entidade.getDt_fim() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(27, entidade.getNivel());
			stmt.setString(28, entidade.getTurma_em_elaboracao());
			stmt.setString(29, entidade.getSituacao_processo());
			stmt.setBigDecimal(30, entidade.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidade.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(31, entidade.getAno_copia_origem() != null ? 
				new BigDecimal(entidade.getAno_copia_origem()) : null);
			stmt.setBigDecimal(32, entidade.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidade.getPeriodo_copia_origem()) : null);
			stmt.setString(33, entidade.getDisciplina_copia_origem());
			stmt.setString(34, entidade.getTurma_copia_origem());
			stmt.setString(35, entidade.getCopiar_horarios());
			stmt.setString(36, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(37, entidade.getCriar_turma_serie());
			stmt.setString(38, entidade.getCopiar_docente_principal());
			stmt.setString(39, entidade.getCopiar_dependencia());
			stmt.setTimestamp(40, entidade.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// All 40 slots are registered, so every column acts as both input and output, as in
			// executePrI.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.CHAR);
			stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35,java.sql.Types.CHAR);
			stmt.registerOutParameter(36,java.sql.Types.CHAR);
			stmt.registerOutParameter(37,java.sql.Types.CHAR);
			stmt.registerOutParameter(38,java.sql.Types.CHAR);
			stmt.registerOutParameter(39,java.sql.Types.CHAR);
			stmt.registerOutParameter(40,java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The read-back mirrors executePrI. id, cod_grupo, ano and periodo turn a NULL into 0,
			// while the other optional numbers keep null through getObject.
			entidade.setId(stmt.getLong(2));
			entidade.setCod_grupo(stmt.getLong(3));
			entidade.setTipo_grupo(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setGrupo_disc(stmt.getString(9));
			entidade.setGrade_turma_serie(stmt.getString(10));
			entidade.setNum_func_turma_serie(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setFaculdade_turma_serie(stmt.getString(12));
			entidade.setDependencia_turma_serie(stmt.getString(13));
			entidade.setNum_alunos_turma_serie(stmt.getObject(14) == null ? null : stmt.getLong(14));
			entidade.setDt_inicio_turma_serie(stmt.getTimestamp(15));
			entidade.setDt_fim_turma_serie(stmt.getTimestamp(16));
			entidade.setAno(stmt.getShort(17));
			entidade.setPeriodo(stmt.getByte(18));
			entidade.setDisciplina(stmt.getString(19));
			entidade.setTurma(stmt.getString(20));
			entidade.setNum_func(stmt.getObject(21) == null ? null : stmt.getLong(21));
			entidade.setFaculdade(stmt.getString(22));
			entidade.setDependencia(stmt.getString(23));
			entidade.setNum_alunos(stmt.getObject(24) == null ? null : stmt.getLong(24));
			entidade.setDt_inicio(stmt.getTimestamp(25));
			entidade.setDt_fim(stmt.getTimestamp(26));
			entidade.setNivel(stmt.getString(27));
			entidade.setTurma_em_elaboracao(stmt.getString(28));
			entidade.setSituacao_processo(stmt.getString(29));
			entidade.setGrade_id_copia_origem(stmt.getObject(30) == null ? null : stmt.getLong(30));
			entidade.setAno_copia_origem(stmt.getObject(31) == null ? null : stmt.getShort(31));
			entidade.setPeriodo_copia_origem(stmt.getObject(32) == null ? null : stmt.getByte(32));
			entidade.setDisciplina_copia_origem(stmt.getString(33));
			entidade.setTurma_copia_origem(stmt.getString(34));
			entidade.setCopiar_horarios(stmt.getString(35));
			entidade.setCriar_disciplinas_proxima_serie(stmt.getString(36));
			entidade.setCriar_turma_serie(stmt.getString(37));
			entidade.setCopiar_docente_principal(stmt.getString(38));
			entidade.setCopiar_dependencia(stmt.getString(39));
			// After this read, entidade holds the values from slots 2 to 40.
			entidade.setStamp_atualizacao(stmt.getTimestamp(40));
		}
		catch (SQLException e)
		{
			// Same wrapping into TechneApplicationException as the other hooks.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Returns the slot 1 message, which may be null.
		return erro;
	}
	
	/**
	 * Runs a_APoD_LY_GRUPO_TURMA_DEST_AUX with the 40-slot layout and reads back only the message,
	 * leaving entidade unchanged. Returns null when existeEP is false.
	 */
	@Override
	protected String executePoD(Ly_grupo_turma_dest_aux entidade)
	{
		if (!this.existeEP("a_APoD_LY_GRUPO_TURMA_DEST_AUX")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_TURMA_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// The binding matches executePrD slot for slot.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? 
				new BigDecimal(entidade.getId()) : null);
			stmt.setBigDecimal(3, entidade.getCod_grupo() != null ? 
				new BigDecimal(entidade.getCod_grupo()) : null);
			stmt.setString(4, entidade.getTipo_grupo());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8, entidade.getSerie() != null ? 
				new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(9, entidade.getGrupo_disc());
			stmt.setString(10, entidade.getGrade_turma_serie());
			stmt.setBigDecimal(11, entidade.getNum_func_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_func_turma_serie()) : null);
			stmt.setString(12, entidade.getFaculdade_turma_serie());
			stmt.setString(13, entidade.getDependencia_turma_serie());
			stmt.setBigDecimal(14, entidade.getNum_alunos_turma_serie() != null ? 
				new BigDecimal(entidade.getNum_alunos_turma_serie()) : null);
			stmt.setTimestamp(15, entidade.getDt_inicio_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio_turma_serie().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_fim_turma_serie() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim_turma_serie().getTime()) : null);
			stmt.setBigDecimal(17, entidade.getAno() != null ? 
				new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(18, entidade.getPeriodo() != null ? 
				new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(19, entidade.getDisciplina());
			stmt.setString(20, entidade.getTurma());
			stmt.setBigDecimal(21, entidade.getNum_func() != null ? 
				new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(22, entidade.getFaculdade());
			stmt.setString(23, entidade.getDependencia());
			stmt.setBigDecimal(24, entidade.getNum_alunos() != null ? 
				new BigDecimal(entidade.getNum_alunos()) : null);
			stmt.setTimestamp(25, entidade.getDt_inicio() != null ? 
				new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(26, entidade.getDt_fim() != null ? 
				new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(27, entidade.getNivel());
			stmt.setString(28, entidade.getTurma_em_elaboracao());
			stmt.setString(29, entidade.getSituacao_processo());
			stmt.setBigDecimal(30, entidade.getGrade_id_copia_origem() != null ? 
				new BigDecimal(entidade.getGrade_id_copia_origem()) : null);
			stmt.setBigDecimal(31, entidade.getAno_copia_origem() != null ? 
				new BigDecimal(entidade.getAno_copia_origem()) : null);
			stmt.setBigDecimal(32, entidade.getPeriodo_copia_origem() != null ? 
				new BigDecimal(entidade.getPeriodo_copia_origem()) : null);
			stmt.setString(33, entidade.getDisciplina_copia_origem());
			stmt.setString(34, entidade.getTurma_copia_origem());
			stmt.setString(35, entidade.getCopiar_horarios());
			stmt.setString(36, entidade.getCriar_disciplinas_proxima_serie());
			stmt.setString(37, entidade.getCriar_turma_serie());
			stmt.setString(38, entidade.getCopiar_docente_principal());
			stmt.setString(39, entidade.getCopiar_dependencia());
			stmt.setTimestamp(40, entidade.getStamp_atualizacao() != null ? 
				new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Registering only slot 1 leaves slots 2 to 40 as plain inputs.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The message is returned from inside the try, after which the statement is closed.
			return erro;
		}
		catch(SQLException e)
		{
			// Any SQLException becomes a TechneApplicationException carrying only its message.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}
}
