/*
 * Validates rows of the LY_PALM_FREQDIARIA table and runs optional database procedures around
 * their insert, update and delete, as an abstract ServicoDAO for Ly_palm_freqdiaria.
 * validarCampos, validarPrimaryKey and validarForeignKey check required fields, lengths, key
 * existence and a matching LY_TURMA row. Each throws LyceumException with text from
 * getErrorMessage, which falls back to built-in Portuguese when MensagemLyceum has no entry. The
 * six execute methods return null when their procedure is absent. Otherwise they pass the row's
 * nine columns in the order of getDefinicaoColunas and return the procedure's error text. The
 * pre-insert, pre-update and pre-delete calls also copy the procedure's changed values back into
 * the entity.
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
import techne.lyceum.nucleo.tabela.Ly_palm_freqdiaria;

/**
 * The type argument Ly_palm_freqdiaria is the row type that every validation and procedure hook
 * below receives; the class is abstract, so it is used through a subclass.
 */
public abstract class ServicoPalmFreqdiariaDAOBase extends ServicoDAO<Ly_palm_freqdiaria> {

    /**
     * Returns the table name as text; the same name ends each procedure name used by the execute
     * methods.
     */
    public String getTabela() {
        return "LY_PALM_FREQDIARIA";
    }

    /**
     * Builds a new list on each call with one map per column, in table order, each holding the
     * column name, SQL type name and size under nomeColuna, tipoColuna and tamanhoColuna. For
     * numeric columns the size is a digit count. These sizes equal the limits in
     * validarTamanhoCampos except for DATA, whose 23 is not checked there. The same nine-column
     * order is used for procedure parameters 2 to 10.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "varchar");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);
        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "numeric");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE");
        semestre.put("tipoColuna", "numeric");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "T_DATA");
        data.put("tamanhoColuna", 23);
        listaColunas.add(data);
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "numeric");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);
        DataMap aulas_dadas = new DataMap();
        aulas_dadas.put("nomeColuna", "AULAS_DADAS");
        aulas_dadas.put("tipoColuna", "T_NUMERO_PEQUENO");
        aulas_dadas.put("tamanhoColuna", 3);
        listaColunas.add(aulas_dadas);
        DataMap chamada_feita = new DataMap();
        chamada_feita.put("nomeColuna", "CHAMADA_FEITA");
        chamada_feita.put("tipoColuna", "T_NUMERO_PEQUENO");
        chamada_feita.put("tamanhoColuna", 3);
        listaColunas.add(chamada_feita);
        DataMap transferido = new DataMap();
        transferido.put("nomeColuna", "TRANSFERIDO");
        transferido.put("tipoColuna", "T_SIMNAO");
        transferido.put("tamanhoColuna", 1);
        listaColunas.add(transferido);
        return listaColunas;
    }

    /**
     * Maps a message key to display text for the seventeen keys this class raises. Any other key
     * is returned unchanged, so a misspelt key shows up as raw key text in the exception. A null
     * key throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.campo.disciplina.nao.informado")) {
            // MensagemLyceum.get returning its own argument is how this method detects that no
            // entry exists, and then the Portuguese default below is used. An entry whose text
            // happened to equal its key would also fall back.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo disciplina não informado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo disciplina não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turma não informado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turma não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.campo.semestre.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo semestre não informado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo semestre não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.campo.data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo data não informado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.aulas_dadas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aulas_dadas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.chamada_feita.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo chamada_feita não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.transferido.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo transferido não permitido.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.palmfreqdiaria.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "PalmFreqdiaria não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.palmfreqdiaria.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "PalmFreqdiaria já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.palmfreqdiaria")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Turma associado a PalmFreqdiaria.";
            }
        } else if (chave.equals("lyceum.ly_palm_freqdiaria.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.palmfreqdiaria")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Turma associado a PalmFreqdiaria.";
            }
        } else {
            // Unknown keys come back as the key itself, which the callers then use as the
            // exception message.
            return chave;
        }
    }

    /**
     * Checks the five columns that must be present, in the order disciplina, turma, ano, semestre,
     * data, and throws LyceumException for the first one found missing, so later columns are not
     * looked at after a failure. What counts as missing is decided by Validacoes.ehNullOuVazio.
     * NUM_FUNC, AULAS_DADAS, CHAMADA_FEITA and TRANSFERIDO are allowed to be absent.
     */
    protected void validarNull(Ly_palm_freqdiaria Ly_palm_freqdiaria, boolean validaIdentity) {
        if(Validacoes.ehNullOuVazio(Ly_palm_freqdiaria.getDisciplina())) {
            throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.campo.disciplina.nao.informado"));
        }
        else if(Validacoes.ehNullOuVazio(Ly_palm_freqdiaria.getTurma())) {
            throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.campo.turma.nao.informado"));
        }
        else if(Validacoes.ehNullOuVazio(Ly_palm_freqdiaria.getAno())) {
            throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.campo.ano.nao.informado"));
        }
        else if(Validacoes.ehNullOuVazio(Ly_palm_freqdiaria.getSemestre())) {
            throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.campo.semestre.nao.informado"));
        }
        else if(Validacoes.ehNullOuVazio(Ly_palm_freqdiaria.getData())) {
            throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.campo.data.nao.informado"));
        }
    }

    /**
     * Rejects values longer than each column's size. Text columns are measured directly and
     * numeric ones by the length of toString, so a minus sign counts. For example semestre 12
     * gives "12", length 2, and passes, while -10 gives "-10", length 3, and fails; ano 2024
     * passes and 20245 fails. Null values skip their check, DATA has no length check, and the
     * first failing column throws.
     */
    protected void validarTamanhoCampos(Ly_palm_freqdiaria Ly_palm_freqdiaria) {
        if(Ly_palm_freqdiaria.getDisciplina() != null && Ly_palm_freqdiaria.getDisciplina().length() > 20) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if(Ly_palm_freqdiaria.getTurma() != null && Ly_palm_freqdiaria.getTurma().length() > 20) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        if(Ly_palm_freqdiaria.getAno() != null && Ly_palm_freqdiaria.getAno().toString().length() > 4) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        if(Ly_palm_freqdiaria.getSemestre() != null && Ly_palm_freqdiaria.getSemestre().toString().length() > 2) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
        if(Ly_palm_freqdiaria.getNum_func() != null && Ly_palm_freqdiaria.getNum_func().toString().length() > 15) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if(Ly_palm_freqdiaria.getAulas_dadas() != null && Ly_palm_freqdiaria.getAulas_dadas().toString().length() > 3) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.aulas_dadas.nao.permitido"));
        }
        if(Ly_palm_freqdiaria.getChamada_feita() != null && Ly_palm_freqdiaria.getChamada_feita().toString().length() > 3) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.chamada_feita.nao.permitido"));
        }
        // TRANSFERIDO allows a single character, matching its size of 1 in getDefinicaoColunas.
        if(Ly_palm_freqdiaria.getTransferido() != null && Ly_palm_freqdiaria.getTransferido().length() > 1) {
           throw new LyceumException(getErrorMessage(
                             "lyceum.ly_palm_freqdiaria.cadastro.tamanho.campo.transferido.nao.permitido"));
        }
    }

    /**
     * Chooses which copy of the row to check: the new one on insert, the old one on delete, and
     * both on update. On update the new row is checked first, so when both rows fail the message
     * concerns the new one. Any other operation value passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_palm_freqdiaria Ly_palm_freqdiariaOld, Ly_palm_freqdiaria Ly_palm_freqdiariaNew, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO) {
            validarNull(Ly_palm_freqdiariaNew, false);
            validarTamanhoCampos(Ly_palm_freqdiariaNew);
        }
        else if(operacao == OperacaoDAO.REMOCAO) {
            validarNull(Ly_palm_freqdiariaOld, true);
            validarTamanhoCampos(Ly_palm_freqdiariaOld);
        }
        else if(operacao == OperacaoDAO.ALTERACAO) {
            validarNull(Ly_palm_freqdiariaNew, true);
            validarTamanhoCampos(Ly_palm_freqdiariaNew);
            validarNull(Ly_palm_freqdiariaOld, true);
            validarTamanhoCampos(Ly_palm_freqdiariaOld);
        }
    }

	/**
	 * Checks the primary key against the repository. Delete needs a non-null old key that exists.
	 * Update passes when the new key is null and otherwise needs it to exist already, so an update
	 * to a key not yet stored is refused with the nao.cadastrado message. Insert passes when the
	 * key is null or not yet stored; a stored key raises ja.cadastrado.
	 */
	@Override
	protected void validarPrimaryKey( Ly_palm_freqdiaria Ly_palm_freqdiariaOld,
			Ly_palm_freqdiaria Ly_palm_freqdiariaNew, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first so that a row with no key fails with the message without a
			// repository lookup.
			if(Ly_palm_freqdiariaOld.getPK() == null || !getRepositorio().existePK(
					Ly_palm_freqdiariaOld.getPK(), Ly_palm_freqdiaria.class)) {
				throw new LyceumException( getErrorMessage(
						"lyceum.ly_palm_freqdiaria.cadastro.palmfreqdiaria.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			if(Ly_palm_freqdiariaNew.getPK() != null && !getRepositorio().existePK(
					Ly_palm_freqdiariaNew.getPK(), Ly_palm_freqdiaria.class)) {
				throw new LyceumException( getErrorMessage(
						"lyceum.ly_palm_freqdiaria.cadastro.palmfreqdiaria.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.INSERCAO) {
			if(Ly_palm_freqdiariaNew.getPK() != null && 
					getRepositorio().existePK(
							Ly_palm_freqdiariaNew.getPK(), Ly_palm_freqdiaria.class)) {
				throw new LyceumException( getErrorMessage(
						"lyceum.ly_palm_freqdiaria.cadastro.palmfreqdiaria.ja.cadastrado"));
			}
		}
	}

    /**
     * Requires a LY_TURMA row with the new row's semestre, disciplina, turma and ano on insert and
     * update; delete is not checked here.
     */
    protected void validarForeignKeyFkLyPalmTurmaPalLyTurma(
    		Ly_palm_freqdiaria Ly_palm_freqdiariaOld, Ly_palm_freqdiaria Ly_palm_freqdiariaNew, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any of the four columns is null the check is skipped rather than failing;
            // validarNull rejects these same nulls when it runs on the new row.
            if(Ly_palm_freqdiariaNew.getSemestre() == null || 
               Ly_palm_freqdiariaNew.getDisciplina() == null || 
               Ly_palm_freqdiariaNew.getTurma() == null || 
               Ly_palm_freqdiariaNew.getAno() == null) {
                return;
            }
            // On update with all four columns equal to the old row's, the class reference has not
            // changed, so no query is run. Each equals is called on the new value, so a null in
            // the old row makes the comparison false and the query still runs.
            if((operacao == OperacaoDAO.ALTERACAO &&
            Ly_palm_freqdiariaNew.getSemestre().equals(Ly_palm_freqdiariaOld.getSemestre()) 
            && Ly_palm_freqdiariaNew.getDisciplina().equals(Ly_palm_freqdiariaOld.getDisciplina()) 
            && Ly_palm_freqdiariaNew.getTurma().equals(Ly_palm_freqdiariaOld.getTurma()) 
            && Ly_palm_freqdiariaNew.getAno().equals(Ly_palm_freqdiariaOld.getAno()))) {
                return;
            }
            // DISTINCT 1 yields at most one row, since only whether a match exists matters. The
            // four values go in as named parameters instead of being joined into the SQL text.
            String query = " SELECT DISTINCT 1" +
                           " FROM LY_TURMA" +
                           " WHERE " +
                           " LY_TURMA.SEMESTRE = :semestre " +
                           " AND  LY_TURMA.DISCIPLINA = :disciplina " +
                           " AND  LY_TURMA.TURMA = :turma " +
                           " AND  LY_TURMA.ANO = :ano ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("semestre", Ly_palm_freqdiariaNew.getSemestre());
            params.put("disciplina", Ly_palm_freqdiariaNew.getDisciplina());
            params.put("turma", Ly_palm_freqdiariaNew.getTurma());
            params.put("ano", Ly_palm_freqdiariaNew.getAno());
            if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the lowercased operation name; when the operation's
                // toString is INSERCAO this gives the insercao key known to getErrorMessage, and
                // ALTERACAO gives the alteracao key.
                throw new LyceumException(getErrorMessage(
                                          new StringBuilder("lyceum.ly_palm_freqdiaria.cadastro.").
                                          append(operacao.toString().
                                              toLowerCase()).
                                              append(".nao.permitida.nao.existe.turma.associado.a.palmfreqdiaria").
                                                                 toString()));
            }
        }
    }

    /**
     * The table has a single foreign key check, so this only forwards the three arguments to it.
     */
    @Override
    protected void validarForeignKey(Ly_palm_freqdiaria Ly_palm_freqdiariaOld, Ly_palm_freqdiaria Ly_palm_freqdiariaNew, OperacaoDAO operacao) {
        validarForeignKeyFkLyPalmTurmaPalLyTurma(Ly_palm_freqdiariaOld, Ly_palm_freqdiariaNew, operacao);
    }

    /**
     * Runs the pre-insert procedure when existeEP reports it present. A null return can mean
     * either that the procedure is absent or that it left its error parameter null.
     */
    @Override
    protected String executePrI(Ly_palm_freqdiaria entidade) {
        // The name checked here is the one called in prepareCall below; each execute method checks
        // its own procedure name.
        if (!existeEP("a_APrI_LY_PALM_FREQDIARIA")) {
            return null;
        }
        // The connection comes from the repository and is not closed here; only the statement is,
        // by the try-with-resources block.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PALM_FREQDIARIA(?,?,?,?,?,?,?,?,?,?)}")) {
            // Ten placeholders: parameter 1 carries the error text out, and parameters 2 to 10
            // carry the row's nine columns in the order given in getDefinicaoColunas.
            // Parameter 1 goes in as null and is registered below as VARCHAR output. The procedure
            // reports a problem through this parameter.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            // Numeric columns are sent as BigDecimal and null fields as SQL NULL. DATA is sent as
            // a Timestamp built from getTime, so milliseconds are kept.
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setBigDecimal(8, entidade.getAulas_dadas() != null ? new BigDecimal(entidade.getAulas_dadas()) : null);
            stmt.setBigDecimal(9, entidade.getChamada_feita() != null ? new BigDecimal(entidade.getChamada_feita()) : null);
            stmt.setString(10, entidade.getTransferido());
            // Registering parameters 2 to 10 as outputs as well makes them in-out, so the
            // procedure can rewrite the row's values before the insert. The registered types
            // follow the input types, with TRANSFERIDO as CHAR.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.execute();
            // Out values can be read only after execute. Parameter 1 holds the text the procedure
            // set and is returned as is after the row values are copied back.
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            // getString is tested before getShort, getByte or getLong because those return 0 for
            // SQL NULL, and the test keeps a NULL as a null field instead of zero. ANO comes back
            // as short, SEMESTRE as byte and NUM_FUNC as long, matching the entity setters.
            entidade.setAno(stmt.getString(4) != null ? stmt.getShort(4) : null);
            entidade.setSemestre(stmt.getString(5) != null ? stmt.getByte(5) : null);
            entidade.setData(stmt.getTimestamp(6));
            entidade.setNum_func(stmt.getString(7) != null ? stmt.getLong(7) : null);
            entidade.setAulas_dadas(stmt.getString(8) != null ? stmt.getShort(8) : null);
            entidade.setChamada_feita(stmt.getString(9) != null ? stmt.getShort(9) : null);
            entidade.setTransferido(stmt.getString(10));
        } catch (SQLException e) {
            // Any SQLException from prepareCall, binding, execute or reading the outputs becomes a
            // TechneApplicationException carrying only the message text; the statement is already
            // closed when the catch runs.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Runs the post-insert procedure with the same ten parameters as executePrI. Only parameter 1
     * is registered as an output, so nothing is copied back and the entity is left as it was.
     * Returns null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_palm_freqdiaria entidade) {
        if (!existeEP("a_APoI_LY_PALM_FREQDIARIA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PALM_FREQDIARIA(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setBigDecimal(8, entidade.getAulas_dadas() != null ? new BigDecimal(entidade.getAulas_dadas()) : null);
            stmt.setBigDecimal(9, entidade.getChamada_feita() != null ? new BigDecimal(entidade.getChamada_feita()) : null);
            stmt.setString(10, entidade.getTransferido());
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
     * Runs the pre-update procedure with nineteen parameters: 1 is the error text, 2 to 10 are the
     * old row and 11 to 19 the new row, each in the nine-column order.
     */
    @Override
    protected String executePrU(Ly_palm_freqdiaria entidadeNova, Ly_palm_freqdiaria entidadeVelha) {
        if (!existeEP("a_APrU_LY_PALM_FREQDIARIA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PALM_FREQDIARIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setTimestamp(6, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setBigDecimal(8, entidadeVelha.getAulas_dadas() != null ? new BigDecimal(entidadeVelha.getAulas_dadas()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getChamada_feita() != null ? new BigDecimal(entidadeVelha.getChamada_feita()) : null);
            stmt.setString(10, entidadeVelha.getTransferido());
            stmt.setString(11, entidadeNova.getDisciplina());
            stmt.setString(12, entidadeNova.getTurma());
            stmt.setBigDecimal(13, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(14, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setTimestamp(15, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setBigDecimal(16, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setBigDecimal(17, entidadeNova.getAulas_dadas() != null ? new BigDecimal(entidadeNova.getAulas_dadas()) : null);
            stmt.setBigDecimal(18, entidadeNova.getChamada_feita() != null ? new BigDecimal(entidadeNova.getChamada_feita()) : null);
            stmt.setString(19, entidadeNova.getTransferido());
            // Only the error and the new-row parameters are registered as outputs, so the
            // procedure may rewrite the new values while parameters 2 to 10 stay input-only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.NUMERIC);
            stmt.registerOutParameter(17, Types.NUMERIC);
            stmt.registerOutParameter(18, Types.NUMERIC);
            stmt.registerOutParameter(19, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Values are copied back into entidadeNova only, with the same getString null test
            // before each numeric read as in executePrI.
            entidadeNova.setDisciplina(stmt.getString(11));
            entidadeNova.setTurma(stmt.getString(12));
            entidadeNova.setAno(stmt.getString(13) != null ? stmt.getShort(13) : null);
            entidadeNova.setSemestre(stmt.getString(14) != null ? stmt.getByte(14) : null);
            entidadeNova.setData(stmt.getTimestamp(15));
            entidadeNova.setNum_func(stmt.getString(16) != null ? stmt.getLong(16) : null);
            entidadeNova.setAulas_dadas(stmt.getString(17) != null ? stmt.getShort(17) : null);
            entidadeNova.setChamada_feita(stmt.getString(18) != null ? stmt.getShort(18) : null);
            entidadeNova.setTransferido(stmt.getString(19));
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
     * Runs the post-update procedure, binding the old and new rows as executePrU does but reading
     * back only parameter 1, so both entities keep their values.
     */
    @Override
    protected String executePoU(Ly_palm_freqdiaria entidadeNova, Ly_palm_freqdiaria entidadeVelha) {
        if (!existeEP("a_APoU_LY_PALM_FREQDIARIA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PALM_FREQDIARIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getTurma());
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setTimestamp(6, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setBigDecimal(8, entidadeVelha.getAulas_dadas() != null ? new BigDecimal(entidadeVelha.getAulas_dadas()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getChamada_feita() != null ? new BigDecimal(entidadeVelha.getChamada_feita()) : null);
            stmt.setString(10, entidadeVelha.getTransferido());
            stmt.setString(11, entidadeNova.getDisciplina());
            stmt.setString(12, entidadeNova.getTurma());
            stmt.setBigDecimal(13, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(14, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setTimestamp(15, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setBigDecimal(16, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setBigDecimal(17, entidadeNova.getAulas_dadas() != null ? new BigDecimal(entidadeNova.getAulas_dadas()) : null);
            stmt.setBigDecimal(18, entidadeNova.getChamada_feita() != null ? new BigDecimal(entidadeNova.getChamada_feita()) : null);
            stmt.setString(19, entidadeNova.getTransferido());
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
     * Runs the pre-delete procedure, binding and reading back the ten parameters as executePrI
     * does. The entity passed in therefore ends up holding whatever values the procedure returns
     * in parameters 2 to 10.
     */
    @Override
    protected String executePrD(Ly_palm_freqdiaria entidade) {
        if (!existeEP("a_APrD_LY_PALM_FREQDIARIA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PALM_FREQDIARIA(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setBigDecimal(8, entidade.getAulas_dadas() != null ? new BigDecimal(entidade.getAulas_dadas()) : null);
            stmt.setBigDecimal(9, entidade.getChamada_feita() != null ? new BigDecimal(entidade.getChamada_feita()) : null);
            stmt.setString(10, entidade.getTransferido());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setTurma(stmt.getString(3));
            entidade.setAno(stmt.getString(4) != null ? stmt.getShort(4) : null);
            entidade.setSemestre(stmt.getString(5) != null ? stmt.getByte(5) : null);
            entidade.setData(stmt.getTimestamp(6));
            entidade.setNum_func(stmt.getString(7) != null ? stmt.getLong(7) : null);
            entidade.setAulas_dadas(stmt.getString(8) != null ? stmt.getShort(8) : null);
            entidade.setChamada_feita(stmt.getString(9) != null ? stmt.getShort(9) : null);
            entidade.setTransferido(stmt.getString(10));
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
     * Runs the post-delete procedure with the same binding as executePrD; only the error text in
     * parameter 1 is read back.
     */
    @Override
    protected String executePoD(Ly_palm_freqdiaria entidade) {
        if (!existeEP("a_APoD_LY_PALM_FREQDIARIA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PALM_FREQDIARIA(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getTurma());
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setTimestamp(6, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setBigDecimal(8, entidade.getAulas_dadas() != null ? new BigDecimal(entidade.getAulas_dadas()) : null);
            stmt.setBigDecimal(9, entidade.getChamada_feita() != null ? new BigDecimal(entidade.getChamada_feita()) : null);
            stmt.setString(10, entidade.getTransferido());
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
