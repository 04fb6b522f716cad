/*
 * Describes the LY_AGENDA table to the generic ServicoDAO layer and supplies the checks and
 * stored-procedure calls made around inserting, changing and removing Ly_agenda entities.
 * Validation throws LyceumException with text resolved by getErrorMessage, which prefers the
 * MensagemLyceum catalogue and falls back to built-in Portuguese sentences. Foreign-key and
 * reference checks probe related tables through getRepositorio().existeRegistroSql, and
 * primary-key checks use existePK. Six execute overrides each run a procedure only when existeEP
 * finds it, passing the 35 columns in the order of getDefinicaoColunas; three of them copy the
 * procedure's out values back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_agenda;

/**
 * The class is abstract, so a concrete subclass is what gets instantiated. It declares no fields,
 * so every method works only from its arguments, the repository returned by getRepositorio() and
 * the message catalogue. The generic parameter Ly_agenda fixes the entity type that all validation
 * and procedure methods receive.
 */
public abstract class ServicoAgendaDAOBase extends ServicoDAO<Ly_agenda> {

	/**
	 * This is the table name handed to the shared DAO code. The same LY_AGENDA name is also
	 * written into every procedure name below, such as a_APrI_LY_AGENDA, so renaming the table
	 * means changing both places.
	 */
	public String getTabela() {
		return "LY_AGENDA";
	}
	
	/**
	 * Builds a fresh list on every call, so a caller can change the returned list without
	 * affecting later calls. Each entry is a DataMap with three keys: nomeColuna, tipoColuna (a
	 * type label such as T_CODIGO) and tamanhoColuna (an Integer size). The sizes mirror the
	 * limits enforced in validarTamanhoCampos, for example TURNO 20 and DESCRICAO 100, so a size
	 * changed here needs the same change there.
	 */
	public List<DataMap> getDefinicaoColunas() {
 		// List position n matches procedure parameter n + 2 in the single-row calls. For example,
 		// AGENDA at position 0 is parameter 2 and FL_FIELD_05 at position 34 is parameter 36. In
 		// the update calls the new-row copy of the same column sits at n + 37, which makes AGENDA
 		// parameter 37 there.
 		List<DataMap> listaColunas = new ArrayList<DataMap>();

 		// Each descriptor is a new DataMap, so no two entries share a map, and changing one
 		// entry's size or type leaves the others alone.
 		DataMap agenda = new DataMap();
 		agenda.put("nomeColuna", "AGENDA");
 		agenda.put("tipoColuna", "T_NUMERO_GRANDE");
 		agenda.put("tamanhoColuna", 15);
 		listaColunas.add(agenda);
 		DataMap turno = new DataMap();
 		turno.put("nomeColuna", "TURNO");
 		turno.put("tipoColuna", "T_CODIGO");
 		turno.put("tamanhoColuna", 20);
 		listaColunas.add(turno);
 		DataMap faculdade = new DataMap();
 		faculdade.put("nomeColuna", "FACULDADE");
 		faculdade.put("tipoColuna", "T_CODIGO");
 		faculdade.put("tamanhoColuna", 20);
 		listaColunas.add(faculdade);
 		// DIA_SEMANA is the one column whose type label is the plain "numeric" instead of a T_
 		// name. Its size 1 matches the one-character limit in validarTamanhoCampos, so only a
 		// single-digit non-negative value passes there.
 		DataMap dia_semana = new DataMap();
 		dia_semana.put("nomeColuna", "DIA_SEMANA");
 		dia_semana.put("tipoColuna", "numeric");
 		dia_semana.put("tamanhoColuna", 1);
 		listaColunas.add(dia_semana);
 		DataMap aula = new DataMap();
 		aula.put("nomeColuna", "AULA");
 		aula.put("tipoColuna", "T_NUMERO_PEQUENO");
 		aula.put("tamanhoColuna", 3);
 		listaColunas.add(aula);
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
 		DataMap ano = new DataMap();
 		ano.put("nomeColuna", "ANO");
 		ano.put("tipoColuna", "T_ANO");
 		ano.put("tamanhoColuna", 4);
 		listaColunas.add(ano);
 		DataMap semestre = new DataMap();
 		semestre.put("nomeColuna", "SEMESTRE");
 		semestre.put("tipoColuna", "T_SEMESTRE2");
 		semestre.put("tamanhoColuna", 2);
 		listaColunas.add(semestre);
 		DataMap dependencia = new DataMap();
 		dependencia.put("nomeColuna", "DEPENDENCIA");
 		dependencia.put("tipoColuna", "T_CODIGO");
 		dependencia.put("tamanhoColuna", 20);
 		listaColunas.add(dependencia);
 		DataMap num_func = new DataMap();
 		num_func.put("nomeColuna", "NUM_FUNC");
 		num_func.put("tipoColuna", "T_NUMFUNC");
 		num_func.put("tamanhoColuna", 15);
 		listaColunas.add(num_func);
 		// DATA, HORA_INICIO and HORA_FIM share size 23 and the T_DATA or T_HORA labels, but
 		// validarTamanhoCampos does not measure them. They are required by validarNull and are
 		// sent to the procedures as timestamps.
 		DataMap data = new DataMap();
 		data.put("nomeColuna", "DATA");
 		data.put("tipoColuna", "T_DATA");
 		data.put("tamanhoColuna", 23);
 		listaColunas.add(data);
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
 		DataMap descricao = new DataMap();
 		descricao.put("nomeColuna", "DESCRICAO");
 		descricao.put("tipoColuna", "T_ALFALARGE");
 		descricao.put("tamanhoColuna", 100);
 		listaColunas.add(descricao);
 		DataMap lista = new DataMap();
 		lista.put("nomeColuna", "LISTA");
 		lista.put("tipoColuna", "T_NUMERO");
 		lista.put("tamanhoColuna", 10);
 		listaColunas.add(lista);
 		DataMap gera_lista = new DataMap();
 		gera_lista.put("nomeColuna", "GERA_LISTA");
 		gera_lista.put("tipoColuna", "T_SIMNAO");
 		gera_lista.put("tamanhoColuna", 1);
 		listaColunas.add(gera_lista);
 		DataMap cancelada = new DataMap();
 		cancelada.put("nomeColuna", "CANCELADA");
 		cancelada.put("tipoColuna", "T_SIMNAO");
 		cancelada.put("tamanhoColuna", 1);
 		listaColunas.add(cancelada);
 		DataMap evento_cump = new DataMap();
 		evento_cump.put("nomeColuna", "EVENTO_CUMP");
 		evento_cump.put("tipoColuna", "T_SIMNAO");
 		evento_cump.put("tamanhoColuna", 1);
 		listaColunas.add(evento_cump);
 		DataMap num_func_subst = new DataMap();
 		num_func_subst.put("nomeColuna", "NUM_FUNC_SUBST");
 		num_func_subst.put("tipoColuna", "T_NUMFUNC");
 		num_func_subst.put("tamanhoColuna", 15);
 		listaColunas.add(num_func_subst);
 		DataMap motivo_subst = new DataMap();
 		motivo_subst.put("nomeColuna", "MOTIVO_SUBST");
 		motivo_subst.put("tipoColuna", "T_CODIGO");
 		motivo_subst.put("tamanhoColuna", 20);
 		listaColunas.add(motivo_subst);
 		DataMap reposicao = new DataMap();
 		reposicao.put("nomeColuna", "REPOSICAO");
 		reposicao.put("tipoColuna", "T_NUMERO_GRANDE");
 		reposicao.put("tamanhoColuna", 15);
 		listaColunas.add(reposicao);
 		DataMap tipo_atividade = new DataMap();
 		tipo_atividade.put("nomeColuna", "TIPO_ATIVIDADE");
 		tipo_atividade.put("tipoColuna", "T_CODIGO");
 		tipo_atividade.put("tamanhoColuna", 20);
 		listaColunas.add(tipo_atividade);
 		DataMap ocorrencia = new DataMap();
 		ocorrencia.put("nomeColuna", "OCORRENCIA");
 		ocorrencia.put("tipoColuna", "T_ALFALARGE");
 		ocorrencia.put("tamanhoColuna", 100);
 		listaColunas.add(ocorrencia);
 		DataMap motivo = new DataMap();
 		motivo.put("nomeColuna", "MOTIVO");
 		motivo.put("tipoColuna", "T_ALFALARGE");
 		motivo.put("tamanhoColuna", 100);
 		listaColunas.add(motivo);
 		DataMap tipo_docente = new DataMap();
 		tipo_docente.put("nomeColuna", "TIPO_DOCENTE");
 		tipo_docente.put("tipoColuna", "T_CODIGO");
 		tipo_docente.put("tamanhoColuna", 20);
 		listaColunas.add(tipo_docente);
 		DataMap tipo_tutoria = new DataMap();
 		tipo_tutoria.put("nomeColuna", "TIPO_TUTORIA");
 		tipo_tutoria.put("tipoColuna", "T_CODIGO");
 		tipo_tutoria.put("tamanhoColuna", 20);
 		listaColunas.add(tipo_tutoria);
 		DataMap subdisciplina = new DataMap();
 		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
 		subdisciplina.put("tipoColuna", "T_CODIGO");
 		subdisciplina.put("tamanhoColuna", 20);
 		listaColunas.add(subdisciplina);
 		DataMap confirmada = new DataMap();
 		confirmada.put("nomeColuna", "CONFIRMADA");
 		confirmada.put("tipoColuna", "T_SIMNAO");
 		confirmada.put("tamanhoColuna", 1);
 		listaColunas.add(confirmada);
 		DataMap minutos = new DataMap();
 		minutos.put("nomeColuna", "MINUTOS");
 		minutos.put("tipoColuna", "T_NUMERO_PEQUENO");
 		minutos.put("tamanhoColuna", 3);
 		listaColunas.add(minutos);
 		// The five FL_FIELD columns are the widest, 2000 characters each. validarNull does not
 		// require any of them, and validarTamanhoCampos checks each one against 2000.
 		DataMap fl_field_01 = new DataMap();
 		fl_field_01.put("nomeColuna", "FL_FIELD_01");
 		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
 		fl_field_01.put("tamanhoColuna", 2000);
 		listaColunas.add(fl_field_01);
 		DataMap fl_field_02 = new DataMap();
 		fl_field_02.put("nomeColuna", "FL_FIELD_02");
 		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
 		fl_field_02.put("tamanhoColuna", 2000);
 		listaColunas.add(fl_field_02);
 		DataMap fl_field_03 = new DataMap();
 		fl_field_03.put("nomeColuna", "FL_FIELD_03");
 		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
 		fl_field_03.put("tamanhoColuna", 2000);
 		listaColunas.add(fl_field_03);
 		DataMap fl_field_04 = new DataMap();
 		fl_field_04.put("nomeColuna", "FL_FIELD_04");
 		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
 		fl_field_04.put("tamanhoColuna", 2000);
 		listaColunas.add(fl_field_04);
 		DataMap fl_field_05 = new DataMap();
 		fl_field_05.put("nomeColuna", "FL_FIELD_05");
 		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
 		fl_field_05.put("tamanhoColuna", 2000);
 		listaColunas.add(fl_field_05);

		// The finished list holds 35 descriptors: 30 named columns followed by FL_FIELD_01 to
		// FL_FIELD_05.
		return listaColunas;
	}

	/**
	 * Turns a message key into user text. For a listed key it asks MensagemLyceum first and uses
	 * the catalogue text only when that text differs from the key. When the lookup hands back the
	 * key unchanged, the built-in Portuguese sentence is returned instead. chave must not be null,
	 * because the first comparison calls chave.equals and would throw NullPointerException.
	 */
	public String getErrorMessage(String chave) {
		// Keys follow the pattern lyceum.ly_agenda.cadastro plus campo.X.nao.informado for
		// required fields and tamanho.campo.X.nao.permitido for oversized ones, so validarNull and
		// validarTamanhoCampos can pass fixed literals. The branches are tested top to bottom and
		// the first equal key wins.
		if (chave.equals("lyceum.ly_agenda.cadastro.campo.agenda.nao.informado")) {
			// MensagemLyceum.get is called twice for the same key, once to compare and once to
			// return. The returned text therefore assumes the catalogue gives the same answer both
			// times.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo agenda não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.agenda.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agenda não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dia_semana não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aula não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo semestre não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dependencia não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.hora_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo hora_inicio não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.hora_fim.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo hora_fim não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.lista.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo lista não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.gera_lista.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo gera_lista não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.gera_lista.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo gera_lista não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.cancelada.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo cancelada não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.cancelada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo cancelada não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.evento_cump.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo evento_cump não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.evento_cump.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo evento_cump não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.num_func_subst.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func_subst não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.motivo_subst.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo_subst não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.reposicao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo reposicao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.tipo_atividade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_atividade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.ocorrencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ocorrencia não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.tipo_docente.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_docente não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.tipo_tutoria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_tutoria não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.subdisciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subdisciplina não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.campo.confirmada.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo confirmada não informado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.confirmada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo confirmada não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.minutos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo minutos não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.agenda.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Agenda não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.agenda.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Agenda já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.listafreq.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe ListaFreq associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.listafreq.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe ListaFreq associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.tipodocente.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe TipoDocente associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.tipodocente.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe TipoDocente associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.tipoatividade.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe TipoAtividade associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.tipoatividade.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe TipoAtividade associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.tipotutoria.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe TipoTutoria associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.tipotutoria.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe TipoTutoria associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Dependencia associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Dependencia associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeFisica associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeFisica associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.motivossubstituicao.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe MotivosSubstituicao associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.motivossubstituicao.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe MotivosSubstituicao associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Turma associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Turma associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Turno associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.agenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Turno associado a Agenda.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.remocao.nao.permitida.existe.agenda.associado.a.agendaaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Agenda associado a AgendaAluno.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.existe.agenda.associado.a.agendaaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Agenda associado a AgendaAluno.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.remocao.nao.permitida.existe.agenda.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Agenda associado a DiarioEletronico.";
			}
		} else if (chave.equals("lyceum.ly_agenda.cadastro.alteracao.nao.permitida.existe.agenda.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Agenda associado a DiarioEletronico.";
			}
		}
		
		// Any key not listed, including one built from an unexpected operation word, is returned
		// as is. In that case the exception text shown to the user is the raw key.
		return chave;
	}

	/**
	 * Throws on the first required value that is missing, so only one message is reported even
	 * when several fields are empty. What counts as missing is whatever Validacoes.ehNullOuVazio
	 * reports for each value. The order is AGENDA (only when validaIdentity is true), DATA,
	 * HORA_INICIO, HORA_FIM, GERA_LISTA, CANCELADA, EVENTO_CUMP, CONFIRMADA.
	 */
	protected void validarNull(Ly_agenda entidade, boolean validaIdentity) {
		// validarCampos passes validaIdentity false for INSERCAO, so a new entity with no AGENDA
		// value gets past this step. For REMOCAO and ALTERACAO the flag is true and AGENDA becomes
		// required.
		if (Validacoes.ehNullOuVazio(entidade.getAgenda()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.agenda.nao.informado"));
		}

		// The three date and time values are required for every operation, because none of these
		// checks depends on validaIdentity.
		if (Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.data.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getHora_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.hora_inicio.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getHora_fim())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.hora_fim.nao.informado"));
		}

		// GERA_LISTA, CANCELADA, EVENTO_CUMP and CONFIRMADA are the one-character flag columns.
		// Each is required here and later limited to one character by validarTamanhoCampos.
		if (Validacoes.ehNullOuVazio(entidade.getGera_lista())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.gera_lista.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCancelada())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.cancelada.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getEvento_cump())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.evento_cump.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getConfirmada())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.campo.confirmada.nao.informado"));
		}

	}

	/**
	 * Rejects values longer than the sizes in getDefinicaoColunas, throwing on the first one found
	 * in column order. Every check skips a null value, so this method never requires a value; that
	 * is validarNull's job. Text columns are measured with String.length(). Numeric columns are
	 * measured on their toString() form, so a minus sign counts as a character.
	 */
	protected void validarTamanhoCampos(Ly_agenda entidade) {
		// Example: AGENDA 123456789012345 has 15 digits and passes, while 1234567890123456 has 16
		// and is rejected. -12345678901234 also comes to 15 characters with its sign and passes.
		if (entidade.getAgenda() != null && entidade.getAgenda().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.agenda.nao.permitido"));
		}

		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.turno.nao.permitido"));
		}

		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}

		// DIA_SEMANA allows one character: values 0 to 9 pass, while 10 or -1, two characters
		// each, are rejected.
		if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		}

		// AULA allows three characters, so 999 passes and 1000 or -100 fails. MINUTOS below
		// follows the same rule.
		if (entidade.getAula() != null && entidade.getAula().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.aula.nao.permitido"));
		}

		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.turma.nao.permitido"));
		}

		// ANO allows four characters: 2024 passes and 10000 fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// SEMESTRE allows two characters: 1 and 10 pass, while 100 and -10 fail.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.semestre.nao.permitido"));
		}

		if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}

		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.num_func.nao.permitido"));
		}

		// DESCRICAO, OCORRENCIA and MOTIVO share the 100-character limit, so a 101-character text
		// is rejected.
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

		if (entidade.getLista() != null && entidade.getLista().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.lista.nao.permitido"));
		}

		// The flag columns accept at most one character, so a value such as "SIM" fails while "S"
		// passes.
		if (entidade.getGera_lista() != null && entidade.getGera_lista().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.gera_lista.nao.permitido"));
		}

		if (entidade.getCancelada() != null && entidade.getCancelada().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.cancelada.nao.permitido"));
		}

		if (entidade.getEvento_cump() != null && entidade.getEvento_cump().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.evento_cump.nao.permitido"));
		}

		if (entidade.getNum_func_subst() != null && entidade.getNum_func_subst().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.num_func_subst.nao.permitido"));
		}

		if (entidade.getMotivo_subst() != null && entidade.getMotivo_subst().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.motivo_subst.nao.permitido"));
		}

		if (entidade.getReposicao() != null && entidade.getReposicao().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.reposicao.nao.permitido"));
		}

		if (entidade.getTipo_atividade() != null && entidade.getTipo_atividade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.tipo_atividade.nao.permitido"));
		}

		if (entidade.getOcorrencia() != null && entidade.getOcorrencia().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.ocorrencia.nao.permitido"));
		}

		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.motivo.nao.permitido"));
		}

		if (entidade.getTipo_docente() != null && entidade.getTipo_docente().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.tipo_docente.nao.permitido"));
		}

		if (entidade.getTipo_tutoria() != null && entidade.getTipo_tutoria().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.tipo_tutoria.nao.permitido"));
		}

		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}

		if (entidade.getConfirmada() != null && entidade.getConfirmada().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.confirmada.nao.permitido"));
		}

		if (entidade.getMinutos() != null && entidade.getMinutos().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.minutos.nao.permitido"));
		}

		// Each FL_FIELD column is limited to 2000 characters. These are checked last, so an
		// oversized FL_FIELD_05 is reported only after every other column has passed.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}

		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}

		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}

		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}

		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}

	}

	/**
	 * Picks which entity to check from the operation. For each entity, required values are checked
	 * before lengths, so a missing value is reported ahead of an oversized one. An operation other
	 * than the three listed passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		// INSERCAO checks only the new entity and does not require AGENDA. entidadeVelha is not
		// read, so it may be null here.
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
	 * Confirms through getRepositorio().existePK on getPK() that the row being removed or changed
	 * exists. INSERCAO makes no query here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For REMOCAO a null key fails at once. The || short-circuits, so existePK is called
			// only with a non-null key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_agenda.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.agenda.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For ALTERACAO the check runs only when the new entity has a key; with getPK() null
			// it passes without a query. The lookup uses the new entity's key, not the old one's.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_agenda.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda.cadastro.agenda.nao.cadastrado"));
			}
		}
	}

	/**
	 * Requires, for inserts and updates, that the LISTA, SEMESTRE, TURMA, DISCIPLINA and ANO
	 * combination exists in LY_LISTA_FREQ; REMOCAO is ignored. The other foreign-key helpers below
	 * follow the same three steps. They skip when part of the key is null, skip an update that
	 * leaves the key unchanged, and otherwise probe the parent table.
	 */
	protected void validarForeignKeyFkLyAgendaLyListaFreq(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the five values is null, the check is skipped entirely. A partly filled
			// reference is therefore accepted here without a lookup.
			if(entidadeNova.getLista() == null || 
			   entidadeNova.getSemestre() == null || 
			   entidadeNova.getTurma() == null || 
			   entidadeNova.getDisciplina() == null || 
			   entidadeNova.getAno() == null) {
				return;
			}
			
			// For ALTERACAO entidadeVelha must be non-null, because its getters are read. When all
			// five values equal the old ones, no query runs. If any one differs, for example only
			// LISTA changing from 7 to 8, the whole combination is looked up again. An old null
			// also counts as a change, since equals(null) is false.
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getLista().equals(entidadeVelha.getLista()) &&
				   entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) &&
				   entidadeNova.getTurma().equals(entidadeVelha.getTurma()) &&
				   entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) &&
				   entidadeNova.getAno().equals(entidadeVelha.getAno())){
					return;
				}
		    }
			
			// The :name placeholders are filled from the map below. The query returns a row only
			// when a matching LY_LISTA_FREQ row exists, and DISTINCT 1 keeps the result to at most
			// one row however many rows match.
			String query = " SELECT DISTINCT 1 FROM LY_LISTA_FREQ WHERE  LY_LISTA_FREQ.LISTA = :lista  AND  LY_LISTA_FREQ.SEMESTRE = :semestre  AND  LY_LISTA_FREQ.TURMA = :turma  AND  LY_LISTA_FREQ.DISCIPLINA = :disciplina  AND  LY_LISTA_FREQ.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("lista", entidadeNova.getLista());
            // Each map key must match a :name placeholder in the query text. A HashMap keeps no
            // order, so binding has to go by name and the order of the puts does not matter.
            params.put("semestre", entidadeNova.getSemestre());
            params.put("turma", entidadeNova.getTurma());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("ano", entidadeNova.getAno());
		    
			// A false result means no parent row matches, so the insert or update is rejected.
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				// The key is assembled from the operation. INSERCAO lowercased gives
				// lyceum.ly_agenda.cadastro.insercao.nao.permitida.nao.existe.listafreq.associado.a.agenda,
				// which getErrorMessage knows. This depends on OperacaoDAO.toString() yielding the
				// constant's name.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.listafreq.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Requires that TIPO_DOCENTE exists in LY_TIPO_DOCENTE; a null value skips the check.
	 */
	protected void validarForeignKeyFkLyAgendaLyTipoDocente(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getTipo_docente() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    // An update from "A" to "A" makes no query. An update from "A" to "B", or from an
			    // old null to "B", does make one, since "B".equals(null) is false.
			    if(entidadeNova.getTipo_docente().equals(entidadeVelha.getTipo_docente())){
					return;
				}
		    }
			
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_DOCENTE WHERE  LY_TIPO_DOCENTE.TIPO_DOCENTE = :tipo_docente ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("tipo_docente", entidadeNova.getTipo_docente());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipodocente.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Same pattern for TIPO_ATIVIDADE, checked against LY_TIPO_ATIVIDADE.
	 */
	protected void validarForeignKeyFkLyAgendaTipoAtividade(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getTipo_atividade() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getTipo_atividade().equals(entidadeVelha.getTipo_atividade())){
					return;
				}
		    }
			
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_ATIVIDADE WHERE  LY_TIPO_ATIVIDADE.TIPO_ATIVIDADE = :tipo_atividade ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("tipo_atividade", entidadeNova.getTipo_atividade());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoatividade.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Same pattern for TIPO_TUTORIA, checked against LY_TIPO_TUTORIA.
	 */
	protected void validarForeignKeyFkLyAgendaTipoTutoria(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getTipo_tutoria() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getTipo_tutoria().equals(entidadeVelha.getTipo_tutoria())){
					return;
				}
		    }
			
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_TUTORIA WHERE  LY_TIPO_TUTORIA.TIPO_TUTORIA = :tipo_tutoria ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("tipo_tutoria", entidadeNova.getTipo_tutoria());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipotutoria.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Checks the FACULDADE and DEPENDENCIA pair in LY_DEPENDENCIA. Both must be non-null for the
	 * check to run. On update it is skipped only when both values are unchanged.
	 */
	protected void validarForeignKeyFkLyAgendDepAgendLyDepen(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getFaculdade() == null || 
			   entidadeNova.getDependencia() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()) &&
				   entidadeNova.getDependencia().equals(entidadeVelha.getDependencia())){
					return;
				}
		    }
			
			// Both columns are matched in the same row, so a DEPENDENCIA that exists only under
			// another FACULDADE still fails.
			String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE  LY_DEPENDENCIA.FACULDADE = :faculdade  AND  LY_DEPENDENCIA.DEPENDENCIA = :dependencia ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("faculdade", entidadeNova.getFaculdade());
            params.put("dependencia", entidadeNova.getDependencia());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.dependencia.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Requires NUM_FUNC to exist in LY_DOCENTE.NUM_FUNC. With a null NUM_FUNC, no teacher is
	 * checked.
	 */
	protected void validarForeignKeyFkLyAgendDocAgendLyDocen(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getNum_func() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())){
					return;
				}
		    }
			
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("num_func", entidadeNova.getNum_func());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Checks NUM_FUNC_SUBST against the same LY_DOCENTE.NUM_FUNC column as NUM_FUNC. The two
	 * checks run independently, so both numbers must exist when both are set.
	 */
	protected void validarForeignKeyFkLyAgendDocSubstLyDocen(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getNum_func_subst() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getNum_func_subst().equals(entidadeVelha.getNum_func_subst())){
					return;
				}
		    }
			
			// The placeholder is named :num_func_subst to match the map key below, even though the
			// column compared is NUM_FUNC.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func_subst ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("num_func_subst", entidadeNova.getNum_func_subst());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				// This reports the same docente key as the NUM_FUNC check, so the user sees an
				// identical message for either teacher number.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * FACULDADE is also checked on its own, against LY_UNIDADE_FISICA.UNIDADE_FIS, besides the
	 * pair check against LY_DEPENDENCIA. With a null DEPENDENCIA, only this check applies to
	 * FACULDADE.
	 */
	protected void validarForeignKeyFkLyAgendFaculdadeLyFacul(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getFaculdade() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())){
					return;
				}
		    }
			
			// The placeholder stays :faculdade although the column is UNIDADE_FIS. The map key
			// must match the placeholder name, not the column name.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("faculdade", entidadeNova.getFaculdade());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadefisica.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Checks MOTIVO_SUBST against LY_MOTIVOS_SUBSTITUICAO; a null value skips it.
	 */
	protected void validarForeignKeyFkLyAgendMotivoSuLyMotiv(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getMotivo_subst() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getMotivo_subst().equals(entidadeVelha.getMotivo_subst())){
					return;
				}
		    }
			
			String query = " SELECT DISTINCT 1 FROM LY_MOTIVOS_SUBSTITUICAO WHERE  LY_MOTIVOS_SUBSTITUICAO.MOTIVO_SUBST = :motivo_subst ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("motivo_subst", entidadeNova.getMotivo_subst());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.motivossubstituicao.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Checks the SEMESTRE, DISCIPLINA, TURMA and ANO combination in LY_TURMA. These are four of
	 * the five values the LY_LISTA_FREQ check uses. An entity with LISTA set goes through both
	 * lookups, while one with LISTA null is checked only against LY_TURMA.
	 */
	protected void validarForeignKeyFkLyAgendTurmaAgeLyTurma(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getSemestre() == null || 
			   entidadeNova.getDisciplina() == null || 
			   entidadeNova.getTurma() == null || 
			   entidadeNova.getAno() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) &&
				   entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) &&
				   entidadeNova.getTurma().equals(entidadeVelha.getTurma()) &&
				   entidadeNova.getAno().equals(entidadeVelha.getAno())){
					return;
				}
		    }
			
			// All four columns must match in the same LY_TURMA row.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.SEMESTRE = :semestre  AND  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("semestre", entidadeNova.getSemestre());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("turma", entidadeNova.getTurma());
            params.put("ano", entidadeNova.getAno());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Checks TURNO against LY_TURNO; a null value skips it.
	 */
	protected void validarForeignKeyFkLyAgendTurnoAgeLyTurno(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getTurno() == null) {
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO){
			    if(entidadeNova.getTurno().equals(entidadeVelha.getTurno())){
					return;
				}
		    }
			
			String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("turno", entidadeNova.getTurno());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==false) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turno.associado.a.agenda").toString()));
			}
		}
	}

	/**
	 * Runs every foreign-key check in a fixed order and stops at the first exception, so the
	 * message names the first failing parent, from LY_LISTA_FREQ down to LY_TURNO. Each helper
	 * ignores REMOCAO, so a removal makes no queries here. A new parent check needs its own helper
	 * and a call added to this list.
	 */
	@Override
	protected void validarForeignKey(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAgendaLyListaFreq(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendaLyTipoDocente(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendaTipoAtividade(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendaTipoTutoria(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendDepAgendLyDepen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendDocAgendLyDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendDocSubstLyDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendFaculdadeLyFacul(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendMotivoSuLyMotiv(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendTurmaAgeLyTurma(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAgendTurnoAgeLyTurno(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while any LY_AGENDA_ALUNO row refers to this AGENDA. Other operations make no
	 * query.
	 */
	protected void validarReferenceFkLyAgendaAlunoLyAgenda(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_AGENDA_ALUNO WHERE  LY_AGENDA_ALUNO.AGENDA = :agenda ";
			Map<String, Object> params = new HashMap<String, Object>();
		    // The key comes from the old entity, the row being deleted; entidadeNova is never read
		    // here.
		    params.put("agenda", entidadeVelha.getAgenda());
		    
			// Here a true result is the failure, because an existing child row means the agenda is
			// still in use. REMOCAO lowercased gives the remocao key that getErrorMessage knows.
			if (getRepositorio().existeRegistroSql(query.toString(), params)==true) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.agenda.associado.a.agendaaluno").toString()));
			}
		}
	}
	
	/**
	 * Same rule for LY_DIARIO_ELETRONICO rows that refer to this AGENDA.
	 */
	protected void validarReferenceFkLyDiariDiarioAgLyAgend(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_DIARIO_ELETRONICO WHERE  LY_DIARIO_ELETRONICO.AGENDA = :agenda ";
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("agenda", entidadeVelha.getAgenda());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)==true) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_agenda.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.agenda.associado.a.diarioeletronico").toString()));
			}
		}
	}

	/**
	 * Runs the LY_AGENDA_ALUNO check before the LY_DIARIO_ELETRONICO one. When both tables hold
	 * children, the message names AgendaAluno.
	 */
	@Override
	protected void validarReferencias(Ly_agenda entidadeVelha, Ly_agenda entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAgendaAlunoLyAgenda(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDiariDiarioAgLyAgend(entidadeVelha, entidadeNova, operacao);
	}

    /**
     * Calls a_APrI_LY_AGENDA with the entity's values and copies every returned column back into
     * entidade, so the procedure's changes, including to AGENDA, are kept. Returns the procedure's
     * text from parameter 1, or null when existeEP finds no such procedure.
     */
    @Override
    protected String executePrI(Ly_agenda entidade) {
        // When the procedure is absent, nothing is sent to the database and entidade is left as it
        // was.
        if(!existeEP("a_APrI_LY_AGENDA")){
            return null;
        }
        // The connection comes from the repository and is not closed here. Only the
        // CallableStatement is closed, by the try-with-resources block, and that happens after the
        // out values have been read.
        Connection conn = getRepositorio().getConnection();
		// The empty starting value is overwritten by stmt.getString(1) before the method returns,
		// so the caller never receives it.
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The call takes 36 parameters: the error text first, then the 35 LY_AGENDA columns in
			// the order of getDefinicaoColunas. The placeholder count, the set* indexes and the
			// registerOutParameter indexes must all stay in step with the procedure signature.
			// Parameter 1 is the error slot. It is sent as null and read back after execution.
			stmt.setString(1,null);
			// Numbers go out as a BigDecimal built from the exact integer value, so no rounding
			// occurs, and a null value is sent as SQL NULL. Example: AGENDA 42 is sent as
			// BigDecimal 42.
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3,entidade.getTurno());
			stmt.setString(4,entidade.getFaculdade());
			// DIA_SEMANA and SEMESTRE are read with byteValue, AULA, ANO and MINUTOS with
			// shortValue, and the other numbers with longValue. Widening any of these into a
			// BigDecimal keeps the value exactly.
			stmt.setBigDecimal(5, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(7,entidade.getDisciplina());
			stmt.setString(8,entidade.getTurma());
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(11,entidade.getDependencia());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			// DATA, HORA_INICIO and HORA_FIM go out as timestamps so that the time of day is kept.
			stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(14, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(16,entidade.getDescricao());
			stmt.setBigDecimal(17, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setString(18,entidade.getGera_lista());
			stmt.setString(19,entidade.getCancelada());
			stmt.setString(20,entidade.getEvento_cump());
			stmt.setBigDecimal(21, entidade.getNum_func_subst() != null ? new BigDecimal(entidade.getNum_func_subst().longValue()) : null);
			stmt.setString(22,entidade.getMotivo_subst());
			stmt.setBigDecimal(23, entidade.getReposicao() != null ? new BigDecimal(entidade.getReposicao().longValue()) : null);
			stmt.setString(24,entidade.getTipo_atividade());
			stmt.setString(25,entidade.getOcorrencia());
			stmt.setString(26,entidade.getMotivo());
			stmt.setString(27,entidade.getTipo_docente());
			stmt.setString(28,entidade.getTipo_tutoria());
			stmt.setString(29,entidade.getSubdisciplina());
			stmt.setString(30,entidade.getConfirmada());
			stmt.setBigDecimal(31, entidade.getMinutos() != null ? new BigDecimal(entidade.getMinutos().shortValue()) : null);
			stmt.setString(32,entidade.getFl_field_01());
			stmt.setString(33,entidade.getFl_field_02());
			stmt.setString(34,entidade.getFl_field_03());
			stmt.setString(35,entidade.getFl_field_04());
			stmt.setString(36,entidade.getFl_field_05());
			// Every parameter is registered as out so the procedure can return a value for each
			// column. The second argument is a java.sql.Types code: 12 is VARCHAR, 2 is NUMERIC,
			// 93 is TIMESTAMP and 1 is CHAR. Each code has to suit the kind of value set at that
			// index.
			stmt.registerOutParameter(1,12);
			stmt.registerOutParameter(2,2);
			stmt.registerOutParameter(3,12);
			stmt.registerOutParameter(4,12);
			stmt.registerOutParameter(5,2);
			stmt.registerOutParameter(6,2);
			stmt.registerOutParameter(7,12);
			stmt.registerOutParameter(8,12);
			stmt.registerOutParameter(9,2);
			stmt.registerOutParameter(10,2);
			stmt.registerOutParameter(11,12);
			stmt.registerOutParameter(12,2);
			stmt.registerOutParameter(13,93);
			stmt.registerOutParameter(14,93);
			stmt.registerOutParameter(15,93);
			stmt.registerOutParameter(16,12);
			stmt.registerOutParameter(17,2);
			// The flag columns GERA_LISTA, CANCELADA, EVENTO_CUMP and CONFIRMADA (18, 19, 20 and
			// 30) are registered as CHAR; the other text columns use VARCHAR.
			stmt.registerOutParameter(18,1);
			stmt.registerOutParameter(19,1);
			stmt.registerOutParameter(20,1);
			stmt.registerOutParameter(21,2);
			stmt.registerOutParameter(22,12);
			stmt.registerOutParameter(23,2);
			stmt.registerOutParameter(24,12);
			stmt.registerOutParameter(25,12);
			stmt.registerOutParameter(26,12);
			stmt.registerOutParameter(27,12);
			stmt.registerOutParameter(28,12);
			stmt.registerOutParameter(29,12);
			stmt.registerOutParameter(30,1);
			stmt.registerOutParameter(31,2);
			stmt.registerOutParameter(32,12);
			stmt.registerOutParameter(33,12);
			stmt.registerOutParameter(34,12);
			stmt.registerOutParameter(35,12);
			stmt.registerOutParameter(36,12);
			// Out values can be read only after execute returns. An error raised by the procedure
			// surfaces as an SQLException and goes to the catch block below.
			stmt.execute();

			// A null here means the procedure left parameter 1 empty.
			erro = stmt.getString(1);
			// getLong cannot return null, so a SQL NULL agenda arrives in the entity as 0; the
			// nullable slots are checked with getObject first and keep null.
			entidade.setAgenda(stmt.getLong(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setFaculdade(stmt.getString(4));
			// For these byte and short columns, getObject decides null first. getByte and getShort
			// return 0 for SQL NULL, and the entity could then not tell a real 0 from a missing
			// value.
			entidade.setDia_semana(stmt.getObject(5) == null ? null : stmt.getByte(5));
			entidade.setAula(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setDisciplina(stmt.getString(7));
			entidade.setTurma(stmt.getString(8));
			entidade.setAno(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setSemestre(stmt.getObject(10) == null ? null : stmt.getByte(10));
			entidade.setDependencia(stmt.getString(11));
			// NUM_FUNC, LISTA, NUM_FUNC_SUBST and REPOSICAO use a non-zero test instead of
			// getObject. A returned 0 and a returned SQL NULL both become null in the entity,
			// while 15 stays 15. executePrD reads the same columns with getObject, so there a
			// returned 0 is kept as 0.
			entidade.setNum_func(stmt.getLong(12) != 0 ? stmt.getLong(12) : null);
			// getTimestamp returns null for SQL NULL, so the three date and time fields need no
			// extra check.
			entidade.setData(stmt.getTimestamp(13));
			entidade.setHora_inicio(stmt.getTimestamp(14));
			entidade.setHora_fim(stmt.getTimestamp(15));
			entidade.setDescricao(stmt.getString(16));
			entidade.setLista(stmt.getLong(17) != 0 ? stmt.getLong(17) : null);
			entidade.setGera_lista(stmt.getString(18));
			entidade.setCancelada(stmt.getString(19));
			entidade.setEvento_cump(stmt.getString(20));
			entidade.setNum_func_subst(stmt.getLong(21) != 0 ? stmt.getLong(21) : null);
			entidade.setMotivo_subst(stmt.getString(22));
			entidade.setReposicao(stmt.getLong(23) != 0 ? stmt.getLong(23) : null);
			entidade.setTipo_atividade(stmt.getString(24));
			entidade.setOcorrencia(stmt.getString(25));
			entidade.setMotivo(stmt.getString(26));
			entidade.setTipo_docente(stmt.getString(27));
			entidade.setTipo_tutoria(stmt.getString(28));
			entidade.setSubdisciplina(stmt.getString(29));
			entidade.setConfirmada(stmt.getString(30));
			entidade.setMinutos(stmt.getObject(31) == null ? null : stmt.getShort(31));
			entidade.setFl_field_01(stmt.getString(32));
			entidade.setFl_field_02(stmt.getString(33));
			entidade.setFl_field_03(stmt.getString(34));
			entidade.setFl_field_04(stmt.getString(35));
			entidade.setFl_field_05(stmt.getString(36));
            // Returns only after all 35 columns have been copied back into entidade.
            return erro;
        } catch(SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoI_LY_AGENDA with the same 36-parameter layout as executePrI, but reads back only
     * parameter 1. Any change the procedure makes to column values does not reach entidade.
     */
    @Override
    protected String executePoI(Ly_agenda entidade) {
        if(!existeEP("a_APoI_LY_AGENDA")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 goes out as null and is the only one registered as out, so parameters 2
			// to 36 are inputs only.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3,entidade.getTurno());
			stmt.setString(4,entidade.getFaculdade());
			stmt.setBigDecimal(5, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(7,entidade.getDisciplina());
			stmt.setString(8,entidade.getTurma());
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(11,entidade.getDependencia());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(14, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(16,entidade.getDescricao());
			stmt.setBigDecimal(17, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setString(18,entidade.getGera_lista());
			stmt.setString(19,entidade.getCancelada());
			stmt.setString(20,entidade.getEvento_cump());
			stmt.setBigDecimal(21, entidade.getNum_func_subst() != null ? new BigDecimal(entidade.getNum_func_subst().longValue()) : null);
			stmt.setString(22,entidade.getMotivo_subst());
			stmt.setBigDecimal(23, entidade.getReposicao() != null ? new BigDecimal(entidade.getReposicao().longValue()) : null);
			stmt.setString(24,entidade.getTipo_atividade());
			stmt.setString(25,entidade.getOcorrencia());
			stmt.setString(26,entidade.getMotivo());
			stmt.setString(27,entidade.getTipo_docente());
			stmt.setString(28,entidade.getTipo_tutoria());
			stmt.setString(29,entidade.getSubdisciplina());
			stmt.setString(30,entidade.getConfirmada());
			stmt.setBigDecimal(31, entidade.getMinutos() != null ? new BigDecimal(entidade.getMinutos().shortValue()) : null);
			stmt.setString(32,entidade.getFl_field_01());
			stmt.setString(33,entidade.getFl_field_02());
			stmt.setString(34,entidade.getFl_field_03());
			stmt.setString(35,entidade.getFl_field_04());
			stmt.setString(36,entidade.getFl_field_05());
			// With only index 1 registered as VARCHAR, stmt.getString(1) is the single value taken
			// from the call.
			stmt.registerOutParameter(1,12);
			stmt.execute();

			erro = stmt.getString(1);
            return erro;
            
        } catch(SQLException e) {
            // Same rethrow rule as in executePrI: any SQLException becomes a
            // TechneApplicationException carrying its message.
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrU_LY_AGENDA with both versions of the row and copies the returned new-row values
     * into entidadeNova; entidadeVelha is sent but never changed. The Java method takes the new
     * entity first and the old one second, while the procedure receives the old row first.
     */
    @Override
    protected String executePrU(Ly_agenda entidadeNova, Ly_agenda entidadeVelha) {
        if(!existeEP("a_APrU_LY_AGENDA")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
		String erro = "";
        // There are 71 placeholders: parameter 1 for the text, 2 to 36 for the old row and 37 to
        // 71 for the new row, which is 1 + 35 + 35.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// Old-row values fill 2 to 36 in the order of getDefinicaoColunas, the same layout as
			// the single-row calls.
			stmt.setBigDecimal(2, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()) : null);
			stmt.setString(3,entidadeVelha.getTurno());
			stmt.setString(4,entidadeVelha.getFaculdade());
			stmt.setBigDecimal(5, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setString(7,entidadeVelha.getDisciplina());
			stmt.setString(8,entidadeVelha.getTurma());
			stmt.setBigDecimal(9, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(11,entidadeVelha.getDependencia());
			stmt.setBigDecimal(12, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
			stmt.setString(16,entidadeVelha.getDescricao());
			stmt.setBigDecimal(17, entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista().longValue()) : null);
			stmt.setString(18,entidadeVelha.getGera_lista());
			stmt.setString(19,entidadeVelha.getCancelada());
			stmt.setString(20,entidadeVelha.getEvento_cump());
			stmt.setBigDecimal(21, entidadeVelha.getNum_func_subst() != null ? new BigDecimal(entidadeVelha.getNum_func_subst().longValue()) : null);
			stmt.setString(22,entidadeVelha.getMotivo_subst());
			stmt.setBigDecimal(23, entidadeVelha.getReposicao() != null ? new BigDecimal(entidadeVelha.getReposicao().longValue()) : null);
			stmt.setString(24,entidadeVelha.getTipo_atividade());
			stmt.setString(25,entidadeVelha.getOcorrencia());
			stmt.setString(26,entidadeVelha.getMotivo());
			stmt.setString(27,entidadeVelha.getTipo_docente());
			stmt.setString(28,entidadeVelha.getTipo_tutoria());
			stmt.setString(29,entidadeVelha.getSubdisciplina());
			stmt.setString(30,entidadeVelha.getConfirmada());
			stmt.setBigDecimal(31, entidadeVelha.getMinutos() != null ? new BigDecimal(entidadeVelha.getMinutos().shortValue()) : null);
			stmt.setString(32,entidadeVelha.getFl_field_01());
			stmt.setString(33,entidadeVelha.getFl_field_02());
			stmt.setString(34,entidadeVelha.getFl_field_03());
			stmt.setString(35,entidadeVelha.getFl_field_04());
			stmt.setString(36,entidadeVelha.getFl_field_05());
			// New-row values start at 37, so each column's index is its old-row index plus 35.
			// AGENDA moves from 2 to 37, DATA from 13 to 48, and FL_FIELD_05 from 36 to 71.
			stmt.setBigDecimal(37, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()) : null);
			stmt.setString(38,entidadeNova.getTurno());
			stmt.setString(39,entidadeNova.getFaculdade());
			stmt.setBigDecimal(40, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(41, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setString(42,entidadeNova.getDisciplina());
			stmt.setString(43,entidadeNova.getTurma());
			stmt.setBigDecimal(44, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(45, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(46,entidadeNova.getDependencia());
			stmt.setBigDecimal(47, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setTimestamp(48, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(49, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(50, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
			stmt.setString(51,entidadeNova.getDescricao());
			stmt.setBigDecimal(52, entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista().longValue()) : null);
			stmt.setString(53,entidadeNova.getGera_lista());
			stmt.setString(54,entidadeNova.getCancelada());
			stmt.setString(55,entidadeNova.getEvento_cump());
			stmt.setBigDecimal(56, entidadeNova.getNum_func_subst() != null ? new BigDecimal(entidadeNova.getNum_func_subst().longValue()) : null);
			stmt.setString(57,entidadeNova.getMotivo_subst());
			stmt.setBigDecimal(58, entidadeNova.getReposicao() != null ? new BigDecimal(entidadeNova.getReposicao().longValue()) : null);
			stmt.setString(59,entidadeNova.getTipo_atividade());
			stmt.setString(60,entidadeNova.getOcorrencia());
			stmt.setString(61,entidadeNova.getMotivo());
			stmt.setString(62,entidadeNova.getTipo_docente());
			stmt.setString(63,entidadeNova.getTipo_tutoria());
			stmt.setString(64,entidadeNova.getSubdisciplina());
			stmt.setString(65,entidadeNova.getConfirmada());
			stmt.setBigDecimal(66, entidadeNova.getMinutos() != null ? new BigDecimal(entidadeNova.getMinutos().shortValue()) : null);
			stmt.setString(67,entidadeNova.getFl_field_01());
			stmt.setString(68,entidadeNova.getFl_field_02());
			stmt.setString(69,entidadeNova.getFl_field_03());
			stmt.setString(70,entidadeNova.getFl_field_04());
			stmt.setString(71,entidadeNova.getFl_field_05());
			// Only the text slot and the new-row block 37 to 71 are registered as out. The old-row
			// block 2 to 36 stays input-only, which is why nothing is read back into
			// entidadeVelha.
			stmt.registerOutParameter(1,12);
			// Type codes for 37 to 71 repeat those for 2 to 36 in executePrI, shifted by 35. For
			// example, 48 to 50 are TIMESTAMP, and 53 to 55 and 65 are CHAR.
			stmt.registerOutParameter(37,2);
			stmt.registerOutParameter(38,12);
			stmt.registerOutParameter(39,12);
			stmt.registerOutParameter(40,2);
			stmt.registerOutParameter(41,2);
			stmt.registerOutParameter(42,12);
			stmt.registerOutParameter(43,12);
			stmt.registerOutParameter(44,2);
			stmt.registerOutParameter(45,2);
			stmt.registerOutParameter(46,12);
			stmt.registerOutParameter(47,2);
			stmt.registerOutParameter(48,93);
			stmt.registerOutParameter(49,93);
			stmt.registerOutParameter(50,93);
			stmt.registerOutParameter(51,12);
			stmt.registerOutParameter(52,2);
			stmt.registerOutParameter(53,1);
			stmt.registerOutParameter(54,1);
			stmt.registerOutParameter(55,1);
			stmt.registerOutParameter(56,2);
			stmt.registerOutParameter(57,12);
			stmt.registerOutParameter(58,2);
			stmt.registerOutParameter(59,12);
			stmt.registerOutParameter(60,12);
			stmt.registerOutParameter(61,12);
			stmt.registerOutParameter(62,12);
			stmt.registerOutParameter(63,12);
			stmt.registerOutParameter(64,12);
			stmt.registerOutParameter(65,1);
			stmt.registerOutParameter(66,2);
			stmt.registerOutParameter(67,12);
			stmt.registerOutParameter(68,12);
			stmt.registerOutParameter(69,12);
			stmt.registerOutParameter(70,12);
			stmt.registerOutParameter(71,12);
			stmt.execute();

			// erro holds parameter 1 as the procedure left it; the new-row values are copied after
			// it.
			erro = stmt.getString(1);
			// The procedure may rewrite any new-row column, including the AGENDA key. A SQL NULL
			// agenda arrives as 0; the nullable getByte and getShort slots keep null.
			entidadeNova.setAgenda(stmt.getLong(37));
			entidadeNova.setTurno(stmt.getString(38));
			entidadeNova.setFaculdade(stmt.getString(39));
			entidadeNova.setDia_semana(stmt.getObject(40) == null ? null : stmt.getByte(40));
			entidadeNova.setAula(stmt.getObject(41) == null ? null : stmt.getShort(41));
			entidadeNova.setDisciplina(stmt.getString(42));
			entidadeNova.setTurma(stmt.getString(43));
			entidadeNova.setAno(stmt.getObject(44) == null ? null : stmt.getShort(44));
			entidadeNova.setSemestre(stmt.getObject(45) == null ? null : stmt.getByte(45));
			entidadeNova.setDependencia(stmt.getString(46));
			// As in executePrI, NUM_FUNC, LISTA, NUM_FUNC_SUBST and REPOSICAO turn a returned 0
			// into null. Indexes 40, 41, 44, 45 and 66 use getObject, so only SQL NULL becomes
			// null there.
			entidadeNova.setNum_func(stmt.getLong(47) != 0 ? stmt.getLong(47) : null);
			entidadeNova.setData(stmt.getTimestamp(48));
			entidadeNova.setHora_inicio(stmt.getTimestamp(49));
			entidadeNova.setHora_fim(stmt.getTimestamp(50));
			entidadeNova.setDescricao(stmt.getString(51));
			entidadeNova.setLista(stmt.getLong(52) != 0 ? stmt.getLong(52) : null);
			entidadeNova.setGera_lista(stmt.getString(53));
			entidadeNova.setCancelada(stmt.getString(54));
			entidadeNova.setEvento_cump(stmt.getString(55));
			entidadeNova.setNum_func_subst(stmt.getLong(56) != 0 ? stmt.getLong(56) : null);
			entidadeNova.setMotivo_subst(stmt.getString(57));
			entidadeNova.setReposicao(stmt.getLong(58) != 0 ? stmt.getLong(58) : null);
			entidadeNova.setTipo_atividade(stmt.getString(59));
			entidadeNova.setOcorrencia(stmt.getString(60));
			entidadeNova.setMotivo(stmt.getString(61));
			entidadeNova.setTipo_docente(stmt.getString(62));
			entidadeNova.setTipo_tutoria(stmt.getString(63));
			entidadeNova.setSubdisciplina(stmt.getString(64));
			entidadeNova.setConfirmada(stmt.getString(65));
			entidadeNova.setMinutos(stmt.getObject(66) == null ? null : stmt.getShort(66));
			entidadeNova.setFl_field_01(stmt.getString(67));
			entidadeNova.setFl_field_02(stmt.getString(68));
			entidadeNova.setFl_field_03(stmt.getString(69));
			entidadeNova.setFl_field_04(stmt.getString(70));
			entidadeNova.setFl_field_05(stmt.getString(71));
            // Returns once entidadeNova holds the procedure's version of every new-row column.
            return erro;
        } catch(SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoU_LY_AGENDA with the same 71-parameter layout as executePrU, old row at 2 to 36
     * and new row at 37 to 71. Only the text in parameter 1 is read back, so neither entity is
     * changed.
     */
    @Override
    protected String executePoU(Ly_agenda entidadeNova, Ly_agenda entidadeVelha) {
        if(!existeEP("a_APoU_LY_AGENDA")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 again starts as null and is the only out parameter of this call.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()) : null);
			stmt.setString(3,entidadeVelha.getTurno());
			stmt.setString(4,entidadeVelha.getFaculdade());
			stmt.setBigDecimal(5, entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setString(7,entidadeVelha.getDisciplina());
			stmt.setString(8,entidadeVelha.getTurma());
			stmt.setBigDecimal(9, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(11,entidadeVelha.getDependencia());
			stmt.setBigDecimal(12, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
			stmt.setString(16,entidadeVelha.getDescricao());
			stmt.setBigDecimal(17, entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista().longValue()) : null);
			stmt.setString(18,entidadeVelha.getGera_lista());
			stmt.setString(19,entidadeVelha.getCancelada());
			stmt.setString(20,entidadeVelha.getEvento_cump());
			stmt.setBigDecimal(21, entidadeVelha.getNum_func_subst() != null ? new BigDecimal(entidadeVelha.getNum_func_subst().longValue()) : null);
			stmt.setString(22,entidadeVelha.getMotivo_subst());
			stmt.setBigDecimal(23, entidadeVelha.getReposicao() != null ? new BigDecimal(entidadeVelha.getReposicao().longValue()) : null);
			stmt.setString(24,entidadeVelha.getTipo_atividade());
			stmt.setString(25,entidadeVelha.getOcorrencia());
			stmt.setString(26,entidadeVelha.getMotivo());
			stmt.setString(27,entidadeVelha.getTipo_docente());
			stmt.setString(28,entidadeVelha.getTipo_tutoria());
			stmt.setString(29,entidadeVelha.getSubdisciplina());
			stmt.setString(30,entidadeVelha.getConfirmada());
			stmt.setBigDecimal(31, entidadeVelha.getMinutos() != null ? new BigDecimal(entidadeVelha.getMinutos().shortValue()) : null);
			stmt.setString(32,entidadeVelha.getFl_field_01());
			stmt.setString(33,entidadeVelha.getFl_field_02());
			stmt.setString(34,entidadeVelha.getFl_field_03());
			stmt.setString(35,entidadeVelha.getFl_field_04());
			stmt.setString(36,entidadeVelha.getFl_field_05());
			stmt.setBigDecimal(37, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()) : null);
			stmt.setString(38,entidadeNova.getTurno());
			stmt.setString(39,entidadeNova.getFaculdade());
			stmt.setBigDecimal(40, entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(41, entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setString(42,entidadeNova.getDisciplina());
			stmt.setString(43,entidadeNova.getTurma());
			stmt.setBigDecimal(44, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(45, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(46,entidadeNova.getDependencia());
			stmt.setBigDecimal(47, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setTimestamp(48, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(49, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(50, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
			stmt.setString(51,entidadeNova.getDescricao());
			stmt.setBigDecimal(52, entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista().longValue()) : null);
			stmt.setString(53,entidadeNova.getGera_lista());
			stmt.setString(54,entidadeNova.getCancelada());
			stmt.setString(55,entidadeNova.getEvento_cump());
			stmt.setBigDecimal(56, entidadeNova.getNum_func_subst() != null ? new BigDecimal(entidadeNova.getNum_func_subst().longValue()) : null);
			stmt.setString(57,entidadeNova.getMotivo_subst());
			stmt.setBigDecimal(58, entidadeNova.getReposicao() != null ? new BigDecimal(entidadeNova.getReposicao().longValue()) : null);
			stmt.setString(59,entidadeNova.getTipo_atividade());
			stmt.setString(60,entidadeNova.getOcorrencia());
			stmt.setString(61,entidadeNova.getMotivo());
			stmt.setString(62,entidadeNova.getTipo_docente());
			stmt.setString(63,entidadeNova.getTipo_tutoria());
			stmt.setString(64,entidadeNova.getSubdisciplina());
			stmt.setString(65,entidadeNova.getConfirmada());
			stmt.setBigDecimal(66, entidadeNova.getMinutos() != null ? new BigDecimal(entidadeNova.getMinutos().shortValue()) : null);
			stmt.setString(67,entidadeNova.getFl_field_01());
			stmt.setString(68,entidadeNova.getFl_field_02());
			stmt.setString(69,entidadeNova.getFl_field_03());
			stmt.setString(70,entidadeNova.getFl_field_04());
			stmt.setString(71,entidadeNova.getFl_field_05());
			// Only index 1 is registered, so any value the procedure writes into the row
			// parameters is not returned.
			stmt.registerOutParameter(1,12);
			stmt.execute();

			erro = stmt.getString(1);
            return erro;
            
        } catch(SQLException e) {
            // Same rethrow rule as in executePrI.
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrD_LY_AGENDA with the row being removed and copies every returned column back into
     * entidade. It uses the same 36-parameter layout and type codes as executePrI.
     */
    @Override
    protected String executePrD(Ly_agenda entidade) {
        if(!existeEP("a_APrD_LY_AGENDA")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the text slot. Parameters 2 to 36 carry the row and are all
			// registered as out below.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3,entidade.getTurno());
			stmt.setString(4,entidade.getFaculdade());
			stmt.setBigDecimal(5, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(7,entidade.getDisciplina());
			stmt.setString(8,entidade.getTurma());
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(11,entidade.getDependencia());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(14, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(16,entidade.getDescricao());
			stmt.setBigDecimal(17, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setString(18,entidade.getGera_lista());
			stmt.setString(19,entidade.getCancelada());
			stmt.setString(20,entidade.getEvento_cump());
			stmt.setBigDecimal(21, entidade.getNum_func_subst() != null ? new BigDecimal(entidade.getNum_func_subst().longValue()) : null);
			stmt.setString(22,entidade.getMotivo_subst());
			stmt.setBigDecimal(23, entidade.getReposicao() != null ? new BigDecimal(entidade.getReposicao().longValue()) : null);
			stmt.setString(24,entidade.getTipo_atividade());
			stmt.setString(25,entidade.getOcorrencia());
			stmt.setString(26,entidade.getMotivo());
			stmt.setString(27,entidade.getTipo_docente());
			stmt.setString(28,entidade.getTipo_tutoria());
			stmt.setString(29,entidade.getSubdisciplina());
			stmt.setString(30,entidade.getConfirmada());
			stmt.setBigDecimal(31, entidade.getMinutos() != null ? new BigDecimal(entidade.getMinutos().shortValue()) : null);
			stmt.setString(32,entidade.getFl_field_01());
			stmt.setString(33,entidade.getFl_field_02());
			stmt.setString(34,entidade.getFl_field_03());
			stmt.setString(35,entidade.getFl_field_04());
			stmt.setString(36,entidade.getFl_field_05());
			// Same registrations as in executePrI: 12 for text columns, 2 for numbers, 93 for the
			// three date and time columns, and 1 for the flag columns.
			stmt.registerOutParameter(1,12);
			stmt.registerOutParameter(2,2);
			stmt.registerOutParameter(3,12);
			stmt.registerOutParameter(4,12);
			stmt.registerOutParameter(5,2);
			stmt.registerOutParameter(6,2);
			stmt.registerOutParameter(7,12);
			stmt.registerOutParameter(8,12);
			stmt.registerOutParameter(9,2);
			stmt.registerOutParameter(10,2);
			stmt.registerOutParameter(11,12);
			stmt.registerOutParameter(12,2);
			stmt.registerOutParameter(13,93);
			stmt.registerOutParameter(14,93);
			stmt.registerOutParameter(15,93);
			stmt.registerOutParameter(16,12);
			stmt.registerOutParameter(17,2);
			stmt.registerOutParameter(18,1);
			stmt.registerOutParameter(19,1);
			stmt.registerOutParameter(20,1);
			stmt.registerOutParameter(21,2);
			stmt.registerOutParameter(22,12);
			stmt.registerOutParameter(23,2);
			stmt.registerOutParameter(24,12);
			stmt.registerOutParameter(25,12);
			stmt.registerOutParameter(26,12);
			stmt.registerOutParameter(27,12);
			stmt.registerOutParameter(28,12);
			stmt.registerOutParameter(29,12);
			stmt.registerOutParameter(30,1);
			stmt.registerOutParameter(31,2);
			stmt.registerOutParameter(32,12);
			stmt.registerOutParameter(33,12);
			stmt.registerOutParameter(34,12);
			stmt.registerOutParameter(35,12);
			stmt.registerOutParameter(36,12);
			stmt.execute();

			erro = stmt.getString(1);
			// A SQL NULL agenda comes back as 0 through getLong; the other numeric columns are
			// checked with getObject first and come back null.
			entidade.setAgenda(stmt.getLong(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setFaculdade(stmt.getString(4));
			entidade.setDia_semana(stmt.getObject(5) == null ? null : stmt.getByte(5));
			entidade.setAula(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setDisciplina(stmt.getString(7));
			entidade.setTurma(stmt.getString(8));
			entidade.setAno(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setSemestre(stmt.getObject(10) == null ? null : stmt.getByte(10));
			entidade.setDependencia(stmt.getString(11));
			// Unlike executePrI and executePrU, NUM_FUNC, LISTA, NUM_FUNC_SUBST and REPOSICAO are
			// tested with getObject, so only SQL NULL becomes null. A returned 0 is stored as 0
			// here, where executePrI would store null.
			entidade.setNum_func(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setData(stmt.getTimestamp(13));
			entidade.setHora_inicio(stmt.getTimestamp(14));
			entidade.setHora_fim(stmt.getTimestamp(15));
			entidade.setDescricao(stmt.getString(16));
			entidade.setLista(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setGera_lista(stmt.getString(18));
			entidade.setCancelada(stmt.getString(19));
			entidade.setEvento_cump(stmt.getString(20));
			entidade.setNum_func_subst(stmt.getObject(21) == null ? null : stmt.getLong(21));
			entidade.setMotivo_subst(stmt.getString(22));
			entidade.setReposicao(stmt.getObject(23) == null ? null : stmt.getLong(23));
			entidade.setTipo_atividade(stmt.getString(24));
			entidade.setOcorrencia(stmt.getString(25));
			entidade.setMotivo(stmt.getString(26));
			entidade.setTipo_docente(stmt.getString(27));
			entidade.setTipo_tutoria(stmt.getString(28));
			entidade.setSubdisciplina(stmt.getString(29));
			entidade.setConfirmada(stmt.getString(30));
			entidade.setMinutos(stmt.getObject(31) == null ? null : stmt.getShort(31));
			entidade.setFl_field_01(stmt.getString(32));
			entidade.setFl_field_02(stmt.getString(33));
			entidade.setFl_field_03(stmt.getString(34));
			entidade.setFl_field_04(stmt.getString(35));
			entidade.setFl_field_05(stmt.getString(36));
            // Returns the text after entidade has been refreshed from all 35 columns.
            return erro;
        } catch(SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoD_LY_AGENDA with the removed row's values and returns only the text from
     * parameter 1; entidade is not changed.
     */
    @Override
    protected String executePoD(Ly_agenda entidade) {
        if(!existeEP("a_APoD_LY_AGENDA")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AGENDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Same input layout as executePrD, with parameter 1 sent as null.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3,entidade.getTurno());
			stmt.setString(4,entidade.getFaculdade());
			stmt.setBigDecimal(5, entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(6, entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setString(7,entidade.getDisciplina());
			stmt.setString(8,entidade.getTurma());
			stmt.setBigDecimal(9, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(10, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(11,entidade.getDependencia());
			stmt.setBigDecimal(12, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(14, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
			stmt.setTimestamp(15, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(16,entidade.getDescricao());
			stmt.setBigDecimal(17, entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setString(18,entidade.getGera_lista());
			stmt.setString(19,entidade.getCancelada());
			stmt.setString(20,entidade.getEvento_cump());
			stmt.setBigDecimal(21, entidade.getNum_func_subst() != null ? new BigDecimal(entidade.getNum_func_subst().longValue()) : null);
			stmt.setString(22,entidade.getMotivo_subst());
			stmt.setBigDecimal(23, entidade.getReposicao() != null ? new BigDecimal(entidade.getReposicao().longValue()) : null);
			stmt.setString(24,entidade.getTipo_atividade());
			stmt.setString(25,entidade.getOcorrencia());
			stmt.setString(26,entidade.getMotivo());
			stmt.setString(27,entidade.getTipo_docente());
			stmt.setString(28,entidade.getTipo_tutoria());
			stmt.setString(29,entidade.getSubdisciplina());
			stmt.setString(30,entidade.getConfirmada());
			stmt.setBigDecimal(31, entidade.getMinutos() != null ? new BigDecimal(entidade.getMinutos().shortValue()) : null);
			stmt.setString(32,entidade.getFl_field_01());
			stmt.setString(33,entidade.getFl_field_02());
			stmt.setString(34,entidade.getFl_field_03());
			stmt.setString(35,entidade.getFl_field_04());
			stmt.setString(36,entidade.getFl_field_05());
			// Only the text slot is registered, so this call cannot change any field of the
			// entity.
			stmt.registerOutParameter(1,12);
			stmt.execute();

			erro = stmt.getString(1);
            return erro;
            
        } catch(SQLException e) {
            // Same rethrow rule as in executePrI: the driver's message is carried in a
            // TechneApplicationException.
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
