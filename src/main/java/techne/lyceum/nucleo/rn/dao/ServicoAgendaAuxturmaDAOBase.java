package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;

/** Este serviço manipula entidades Ly_agenda_auxturma no padrão DAO.
	Validações de constraints, stored procedures e outras operações de alterar dados podem ser implementadas nessa classe.
	@see Ly_agenda_auxturma
 */

public abstract class ServicoAgendaAuxturmaDAOBase extends ServicoDAO<Ly_agenda_auxturma> {

	/** Retorna o nome da tabela. **/
	public String getTabela() {
		// This name is also the suffix of every procedure name called below, for example
		// a_APrI_LY_AGENDA_AUXTURMA.
		return "LY_AGENDA_AUXTURMA";
	}

	/**
	 * DataMaps containing the name, type and size of each column of the table.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A new list is built on each call, in the same column order the procedures use for
		// parameters 2 to 15. Each entry holds nomeColuna, tipoColuna and tamanhoColuna, and the
		// sizes are the limits validarTamanhoCampos enforces: 20 for DISCIPLINA, 4 for ANO.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// AGENDA is numeric with size 10. validarTamanhoCampos measures it as the length of the
		// number's decimal text, so it allows at most 10 characters.
		DataMap agenda = new DataMap();
		agenda.put("nomeColuna", "AGENDA");
		agenda.put("tipoColuna", "T_NUMERO");
		agenda.put("tamanhoColuna", 10);
		listaColunas.add(agenda);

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

		// ANO size 4: a year such as 2024 fits in four characters.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		// PERIODO size 2: periodo 12 fits, while 100 has three characters and is rejected by
		// validarTamanhoCampos.
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		DataMap auxiliar = new DataMap();
		auxiliar.put("nomeColuna", "AUXILIAR");
		auxiliar.put("tipoColuna", "T_CODIGO");
		auxiliar.put("tamanhoColuna", 20);
		listaColunas.add(auxiliar);

		// The date and time columns report size 23, but validarTamanhoCampos has no size check for
		// DATA, HORA_INI, HORA_FIM or STAMP_ATUALIZACAO.
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);

		DataMap hora_ini = new DataMap();
		hora_ini.put("nomeColuna", "HORA_INI");
		hora_ini.put("tipoColuna", "T_HORA");
		hora_ini.put("tamanhoColuna", 23);
		listaColunas.add(hora_ini);

		DataMap hora_fim = new DataMap();
		hora_fim.put("nomeColuna", "HORA_FIM");
		hora_fim.put("tipoColuna", "T_HORA");
		hora_fim.put("tamanhoColuna", 23);
		listaColunas.add(hora_fim);

		DataMap tipo_atividade = new DataMap();
		tipo_atividade.put("nomeColuna", "TIPO_ATIVIDADE");
		tipo_atividade.put("tipoColuna", "T_CODIGO");
		tipo_atividade.put("tamanhoColuna", 20);
		listaColunas.add(tipo_atividade);

		// DESCRICAO is the widest text column, at 100 characters, and is the only T_ALFALARGE
		// column.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);

		// STAMP_ATUALIZACAO is the only column whose type is plain datetime rather than a T_ type
		// name.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);

		// The list is returned to the caller without being cached.
		return listaColunas;
	}

	/**
	 * Turns a message key into user text. For each key handled here, a MensagemLyceum entry is
	 * used when one exists; otherwise the hard-coded Portuguese sentence is returned. Any other
	 * key comes back unchanged. Keys are compared with equals on chave, so chave must not be null.
	 */
	public String getErrorMessage(String chave) {
		
		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.agenda.nao.informado")) {
			// The test treats a lookup result equal to chave as meaning no configured text. Any
			// other result is used, and on a hit MensagemLyceum.get is called a second time to
			// return it.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			// Fallback when MensagemLyceum returned the key itself.
			return "Campo agenda não informado.";
		}

		// Size messages use the tamanho.campo key form; the not-informed messages use campo alone.
		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.agenda.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agenda não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo turma não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo periodo não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.auxiliar.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo auxiliar não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.auxiliar.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo auxiliar não permitido.";
		}

		// data and hora_ini have only a not-informed key, because validarTamanhoCampos makes no
		// size check on them.
		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo data não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.hora_ini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo hora_ini não informado.";
		}

		// tipo_atividade and descricao have only size keys, because validarNull does not require
		// them.
		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.tipo_atividade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_atividade não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}

		// faculdade and dependencia have both kinds of key, since they are required and also
		// size-limited.
		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo faculdade não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo faculdade não permitido.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.campo.dependencia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dependencia não informado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dependencia não permitido.";
		}

		// Raised by validarPrimaryKey when the row to remove or alter is not found.
		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.agendaauxturma.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AgendaAuxturma não cadastrado.";
		}

		if (chave.equals("lyceum.ly_agenda_auxturma.cadastro.agendaauxturma.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AgendaAuxturma já cadastrado.";
		}

		// An unmatched key is returned as is, so the exception message shows the raw key rather
		// than null.
		return chave;
	}

	/**
	 * Checks required fields in column order and throws LyceumException for the first empty one,
	 * so each call reports at most one message. agenda is required only when validaIdentity is
	 * true: insertion passes false, and removal and alteration pass true. hora_fim,
	 * tipo_atividade, descricao and stamp_atualizacao are not checked here.
	 */
	protected void validarNull(Ly_agenda_auxturma entidade, boolean validaIdentity) {		if (Validacoes.ehNullOuVazio(entidade.getAgenda()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.agenda.nao.informado"));
    	}

		// The remaining checks run whatever validaIdentity is.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.disciplina.nao.informado"));
    	}

		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.turma.nao.informado"));
    	}

		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.ano.nao.informado"));
    	}

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.periodo.nao.informado"));
    	}

		if (Validacoes.ehNullOuVazio(entidade.getAuxiliar())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.auxiliar.nao.informado"));
    	}

		// data and hora_ini are required, but hora_fim, which follows them in column order, is
		// not.
		if (Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.data.nao.informado"));
    	}

		if (Validacoes.ehNullOuVazio(entidade.getHora_ini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.hora_ini.nao.informado"));
    	}

		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.faculdade.nao.informado"));
    	}

		// Last required field. An entity that reaches the end of this method has every required
		// value filled.
		if (Validacoes.ehNullOuVazio(entidade.getDependencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.campo.dependencia.nao.informado"));
    	}

	}

	/**
	 * Rejects values longer than the sizes listed in getDefinicaoColunas. Null fields pass here,
	 * since requiring values is validarNull's job. Numbers are measured by the length of toString,
	 * so a minus sign counts: ano 2024 has 4 characters and passes, while -2024 has 5 and is
	 * rejected.
	 */
	protected void validarTamanhoCampos(Ly_agenda_auxturma entidade) {
	
	    // Worked example: agenda 1234567890 has 10 characters and passes; 12345678901 has 11 and
	    // is rejected.
	    if (entidade.getAgenda() != null && entidade.getAgenda().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.agenda.nao.permitido"));
	    }
	
	    // Text fields are compared by String.length(), which counts UTF-16 characters against the
	    // column size.
	    if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.disciplina.nao.permitido"));
	    }
	
	    if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.turma.nao.permitido"));
	    }
	
	    if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.ano.nao.permitido"));
	    }
	
	    // periodo allows at most two characters: 99 passes, 100 is rejected, and -1 passes with
	    // its two characters.
	    if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.periodo.nao.permitido"));
	    }
	
	    if (entidade.getAuxiliar() != null && entidade.getAuxiliar().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.auxiliar.nao.permitido"));
	    }
	
	    if (entidade.getTipo_atividade() != null && entidade.getTipo_atividade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.tipo_atividade.nao.permitido"));
	    }
	
	    // The 100-character limit matches the DESCRICAO column size.
	    if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.descricao.nao.permitido"));
	    }
	
	    if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.faculdade.nao.permitido"));
	    }
	
	    // Last check. The date and time fields have no length limit here.
	    if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.tamanho.campo.dependencia.nao.permitido"));
	    }

	}

	/**
	 * For the same entity, validarNull always runs before validarTamanhoCampos, so a missing field
	 * is reported ahead of an over-long one. An operation value other than the three handled here
	 * skips field validation entirely.
	 */
	@Override
	protected void validarCampos(Ly_agenda_auxturma entidadeVelha, Ly_agenda_auxturma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion only the new entity is checked, and agenda may be empty because
			// validaIdentity is false.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity exists to check, and agenda is required.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration both entities are checked with agenda required, new one first. The old
			// values must also pass these rules, or the update fails even when the new values are
			// valid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal fails with the nao.cadastrado message when the old entity has no PK or existePK
	 * finds none. Alteration fails only when the new PK is set and not found, so a null new PK
	 * passes. Insertion is not checked in this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_agenda_auxturma entidadeVelha, Ly_agenda_auxturma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so with short-circuit evaluation existePK is never called
			// with a null PK.
			if (entidadeVelha.getPK()==null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_agenda_auxturma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.agendaauxturma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Here the new entity's PK is looked up, not the old one's.
			if (entidadeNova.getPK()!=null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_agenda_auxturma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_agenda_auxturma.cadastro.agendaauxturma.nao.cadastrado"));
			}
		}

	}

	/**
	 * Pre-Insertion
	 * 
	 * @param entidade to be inserted
	 * @return the error code generated in the process
	 */
	@Override
	protected String executePrI(Ly_agenda_auxturma entidade) {
		
		// Pre-insert hook. When no procedure of that name exists, the method returns null at once
		// and no connection is obtained.
		if (! existeEP( "a_APrI_LY_AGENDA_AUXTURMA")) {
			return null;
		}

		// Only the statement is opened in try-with-resources; conn is not closed by this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 15 placeholders: position 1 is the error slot and positions 2 to 15 are the 14 columns
		// in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AGENDA_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot is sent as SQL NULL and registered as a VARCHAR output below. After
			// execution it holds the procedure's error text, which this method returns.
			stmt.setString(1, null);
			// Numeric fields are sent as BigDecimal built from the primitive value, and a null
			// field sends SQL NULL. For example, agenda 42 is sent as BigDecimal 42.
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			// ano goes through shortValue and periodo through byteValue before being wrapped in
			// BigDecimal.
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7, entidade.getAuxiliar());
			// Data, hora_ini, hora_fim and stamp_atualizacao are all sent with setTimestamp. Where
			// they are read back, getTimestamp is used, matching the TIMESTAMP registration of
			// those outputs.
			stmt.setTimestamp(8, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(9, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(10, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(11, entidade.getTipo_atividade());
			stmt.setString(12, entidade.getDescricao());
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setTimestamp(15, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Registering positions 2 to 15 as outputs makes them in/out parameters, so the
			// procedure can return changed values. Each registered type matches its setter:
			// NUMERIC for numbers, VARCHAR for strings and TIMESTAMP for dates.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);

			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);

			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.TIMESTAMP);

			// Outputs can be read only after execute, so the reads follow it.
			stmt.execute();

			erro = stmt.getString(1);

			// Every output is copied back over the caller's values. After this method the entity
			// holds whatever the procedure returned, not what the caller set.
			entidade.setAgenda(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setPeriodo(stmt.getByte(6));
			entidade.setAuxiliar(stmt.getString(7));

			entidade.setData(stmt.getTimestamp(8));

			entidade.setHora_ini(stmt.getTimestamp(9));
			entidade.setHora_fim(stmt.getTimestamp(10));
			entidade.setTipo_atividade(stmt.getString(11));
			entidade.setDescricao(stmt.getString(12));
			entidade.setFaculdade(stmt.getString(13));

			entidade.setDependencia(stmt.getString(14));
			entidade.setStamp_atualizacao(stmt.getTimestamp(15));

			// The error text is returned as received; this method does not inspect it.
			return erro;
		} catch (SQLException e) {
			// A SQLException becomes a TechneApplicationException carrying only its message; the
			// error code and the original exception are not passed on. Because the method declares
			// no throws clause, that exception type must be unchecked.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Post-Insertion
	 * 
	 * @param entidade inserted
	 * @return the error code generated in the process
	 */
	@Override
	protected String executePoI(Ly_agenda_auxturma entidade) {
		
		// Post-insert hook. It takes the same 15 parameters as the pre-insert hook, but only
		// position 1 is an output, so the entity is not changed.
		if (! existeEP( "a_APoI_LY_AGENDA_AUXTURMA")) {
			return null;
		}
		
		// The connection comes from the repository and is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same procedure signature shape as the pre-insert call, with positions 2 to 15 in column
		// order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AGENDA_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot starts as SQL NULL and is read back after execution.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7, entidade.getAuxiliar());
			stmt.setTimestamp(8, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(9, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(10, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(11, entidade.getTipo_atividade());
			stmt.setString(12, entidade.getDescricao());
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setTimestamp(15, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Only the error slot is registered, so positions 2 to 15 are inputs only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Returns the procedure's error text without inspecting it.
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with the same message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Pre-Update
	 * 
	 * @param entidadeNova entity with the new values
	 * @param entidadeVelha entity with the old values
	 * @return the error code generated in the process
	 */
	@Override
	protected String executePrU(Ly_agenda_auxturma entidadeNova, Ly_agenda_auxturma entidadeVelha) {
		
		// Pre-update hook. When the procedure is absent it returns null without opening a
		// statement.
		if (! existeEP( "a_APrU_LY_AGENDA_AUXTURMA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 29 placeholders: 1 is the error slot, 2 to 15 hold the old values and 16 to 29 hold the
		// new values, each block in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AGENDA_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot is sent as SQL NULL; positions 2 to 15 carry entidadeVelha.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()) : null);
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(7, entidadeVelha.getAuxiliar());
			stmt.setTimestamp(8, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(9, entidadeVelha.getHora_ini() != null ? new java.sql.Timestamp(entidadeVelha.getHora_ini().getTime()) : null);
			stmt.setTimestamp(10, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
			stmt.setString(11, entidadeVelha.getTipo_atividade());
			stmt.setString(12, entidadeVelha.getDescricao());
			stmt.setString(13, entidadeVelha.getFaculdade());
			stmt.setString(14, entidadeVelha.getDependencia());
			stmt.setTimestamp(15, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			// The new values start at 16 and use the same conversions as the old block: long,
			// short and byte wrapped in BigDecimal, and dates as Timestamp.
			stmt.setBigDecimal(16, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()) : null);
			stmt.setString(17, entidadeNova.getDisciplina());
			stmt.setString(18, entidadeNova.getTurma());
			stmt.setBigDecimal(19, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(20, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(21, entidadeNova.getAuxiliar());
			stmt.setTimestamp(22, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(23, entidadeNova.getHora_ini() != null ? new java.sql.Timestamp(entidadeNova.getHora_ini().getTime()) : null);
			stmt.setTimestamp(24, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
			stmt.setString(25, entidadeNova.getTipo_atividade());
			stmt.setString(26, entidadeNova.getDescricao());
			stmt.setString(27, entidadeNova.getFaculdade());
			stmt.setString(28, entidadeNova.getDependencia());
			stmt.setTimestamp(29, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

			// Only position 1 and positions 16 to 29 are outputs. The procedure can rewrite the
			// new values, but the old ones are only read.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.TIMESTAMP);
			stmt.registerOutParameter(23, Types.TIMESTAMP);
			stmt.registerOutParameter(24, Types.TIMESTAMP);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);

			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.TIMESTAMP);

			// Executes before any output is read.
			stmt.execute();

			// Outputs are copied into entidadeNova only; entidadeVelha keeps the values it had.
			erro = stmt.getString(1);
			entidadeNova.setAgenda(stmt.getLong(16));
			entidadeNova.setDisciplina(stmt.getString(17));
			entidadeNova.setTurma(stmt.getString(18));
			entidadeNova.setAno(stmt.getShort(19));
			entidadeNova.setPeriodo(stmt.getByte(20));
			entidadeNova.setAuxiliar(stmt.getString(21));

			entidadeNova.setData(stmt.getTimestamp(22));

			entidadeNova.setHora_ini(stmt.getTimestamp(23));
			entidadeNova.setHora_fim(stmt.getTimestamp(24));
			entidadeNova.setTipo_atividade(stmt.getString(25));
			entidadeNova.setDescricao(stmt.getString(26));
			entidadeNova.setFaculdade(stmt.getString(27));

			entidadeNova.setDependencia(stmt.getString(28));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(29));

			// Returns the procedure's error text.
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with the same message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Post-Update
	 * 
	 * @param entidadeNova entity with the new values
	 * @param entidadeVelha entity with the old values
	 * @return the error code generated in the process
	 */
	@Override
	protected String executePoU(Ly_agenda_auxturma entidadeNova, Ly_agenda_auxturma entidadeVelha) {
		
		// Post-update hook. All 29 positions are inputs except the error slot, so neither entity
		// is modified.
		if (! existeEP( "a_APoU_LY_AGENDA_AUXTURMA")) {
			return null;
		}
		// The connection is not closed by this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Same layout as the pre-update call: error slot, then old block 2 to 15, then new block
		// 16 to 29.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AGENDA_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot is sent as SQL NULL.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAgenda() != null ? new BigDecimal(entidadeVelha.getAgenda().longValue()) : null);
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(7, entidadeVelha.getAuxiliar());
			stmt.setTimestamp(8, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setTimestamp(9, entidadeVelha.getHora_ini() != null ? new java.sql.Timestamp(entidadeVelha.getHora_ini().getTime()) : null);
			stmt.setTimestamp(10, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
			stmt.setString(11, entidadeVelha.getTipo_atividade());
			stmt.setString(12, entidadeVelha.getDescricao());
			stmt.setString(13, entidadeVelha.getFaculdade());
			stmt.setString(14, entidadeVelha.getDependencia());
			stmt.setTimestamp(15, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(16, entidadeNova.getAgenda() != null ? new BigDecimal(entidadeNova.getAgenda().longValue()) : null);
			stmt.setString(17, entidadeNova.getDisciplina());
			stmt.setString(18, entidadeNova.getTurma());
			stmt.setBigDecimal(19, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(20, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(21, entidadeNova.getAuxiliar());
			stmt.setTimestamp(22, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setTimestamp(23, entidadeNova.getHora_ini() != null ? new java.sql.Timestamp(entidadeNova.getHora_ini().getTime()) : null);
			stmt.setTimestamp(24, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
			stmt.setString(25, entidadeNova.getTipo_atividade());
			stmt.setString(26, entidadeNova.getDescricao());
			stmt.setString(27, entidadeNova.getFaculdade());
			stmt.setString(28, entidadeNova.getDependencia());
			stmt.setTimestamp(29, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

			// Only the error slot is registered as an output.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The error text is the only value taken from the procedure.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with the same message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Pre-Exclusion
	 * 
	 * @param entidade to be deleted
	 * @return the error code generated in the process
	 */
	@Override
	protected String executePrD(Ly_agenda_auxturma entidade) {
		
		// Pre-delete hook. Like pre-insert, it passes positions 2 to 15 as in/out parameters and
		// copies the results back into the entity being deleted.
		if (! existeEP( "a_APrD_LY_AGENDA_AUXTURMA")) {
			return null;
		}
		
		// The connection is obtained only after existeEP confirms the procedure exists.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 15 placeholders in the same order as the insert procedures.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AGENDA_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot is sent as SQL NULL and returned after execution.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7, entidade.getAuxiliar());
			stmt.setTimestamp(8, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(9, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(10, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(11, entidade.getTipo_atividade());
			stmt.setString(12, entidade.getDescricao());
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setTimestamp(15, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Position 1 is registered first; positions 2 to 15 follow with the same types as in
			// executePrI.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);

			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.TIMESTAMP);

			// Executes before the outputs are read.
			stmt.execute();

			erro = stmt.getString(1);

			// The procedure's outputs replace every field of the entity to be deleted, including
			// agenda.
			entidade.setAgenda(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setPeriodo(stmt.getByte(6));
			entidade.setAuxiliar(stmt.getString(7));

			entidade.setData(stmt.getTimestamp(8));

			entidade.setHora_ini(stmt.getTimestamp(9));
			entidade.setHora_fim(stmt.getTimestamp(10));
			entidade.setTipo_atividade(stmt.getString(11));
			entidade.setDescricao(stmt.getString(12));
			entidade.setFaculdade(stmt.getString(13));

			entidade.setDependencia(stmt.getString(14));
			entidade.setStamp_atualizacao(stmt.getTimestamp(15));

			// Returns the procedure's error text.
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with the same message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

	/**
	 * Post-Exclusion
	 * 
	 * @param entidade deleted
	 * @return the error code generated in the process
	 */
	@Override
	protected String executePoD(Ly_agenda_auxturma entidade) {
		
		// Post-delete hook. The entity's fields are inputs only, and only the error text comes
		// back.
		if (! existeEP( "a_APoD_LY_AGENDA_AUXTURMA")) {
			return null;
		}
		
		// The connection is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same 15-position layout as the other single-entity procedures.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AGENDA_AUXTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot is sent as SQL NULL.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAgenda() != null ? new BigDecimal(entidade.getAgenda().longValue()) : null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7, entidade.getAuxiliar());
			stmt.setTimestamp(8, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setTimestamp(9, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(10, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(11, entidade.getTipo_atividade());
			stmt.setString(12, entidade.getDescricao());
			stmt.setString(13, entidade.getFaculdade());
			stmt.setString(14, entidade.getDependencia());
			stmt.setTimestamp(15, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

			// Only position 1 is an output, so the entity is left unchanged.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The error text is returned without inspection.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException with the same message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

	}

}
